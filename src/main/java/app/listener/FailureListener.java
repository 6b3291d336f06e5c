/*
 * Single-method callback handed a failure object through onFailure.
 */
package app.listener;

public interface FailureListener {
	void onFailure(app.status.ProtobufConfig error);
}
