/*
 * Single-method callback handed a loaded result through onLoad.
 */
package app.listener;

public interface LoadListener {
	void onLoad(app.status.ProtobufConfig result);
}
