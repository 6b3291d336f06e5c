/*
 * SharedBase subclass constructed from a horizontal flag, vertical and maxSize.
 */
package app.request;

import app.base.SharedBase;

public final class ScrollRequest extends SharedBase {
	public ScrollRequest(boolean horizontal, int vertical, int maxSize) {
		
	}
}
