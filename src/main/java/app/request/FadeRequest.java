/*
 * SharedBase subclass constructed from a fade-in flag, duration and quality.
 */
package app.request;

import app.base.SharedBase;

public final class FadeRequest extends SharedBase {
	public FadeRequest(boolean fadeIn, int duration, int quality) {
		
	}
}
