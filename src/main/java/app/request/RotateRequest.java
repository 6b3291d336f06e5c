/*
 * SharedBase subclass constructed from a clockwise flag, degrees and scale.
 */
package app.request;

import app.base.SharedBase;

public final class RotateRequest extends SharedBase {
	public RotateRequest(boolean clockwise, int degrees, int scale) {
		
	}
}
