/*
 * Single-method callback handed a ProgressInfo each time onProgress runs.
 */
package app.listener;

import app.base.ProgressInfo;

public interface ProgressListener {
	void onProgress(ProgressInfo progress);
}
