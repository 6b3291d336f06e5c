/*
 * Single-method callback handed a result object through onResult.
 */
package app.request;

public interface ResultListener {
	void onResult(app.results.ProtobufConfig result);
}
