/*
 * Single-method callback handed an error object through onError.
 */
package app.listener;

public interface ErrorListener {
	void onError(app.status.ProtobufConfig error);
}
