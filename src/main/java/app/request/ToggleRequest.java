/*
 * SharedBase subclass constructed from an enabled flag, watermark and quality.
 */
package app.request;

import app.base.SharedBase;

public final class ToggleRequest extends SharedBase {
	public ToggleRequest(boolean enabled, int watermark, int quality) {
		
	}
}
