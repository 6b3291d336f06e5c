/*
 * SharedBase subclass constructed from an enabled flag, width and height.
 */
package app.request;

import app.base.SharedBase;

public final class ResizeRequest extends SharedBase {
	public ResizeRequest(boolean enabled, int width, int height) {
		
	}
}
