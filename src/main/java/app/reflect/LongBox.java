/*
 * Mutable serializable long holder; toString prints only the number.
 */
package app.reflect;

import java.io.Serializable;

public final class LongBox implements Serializable {
	public long value;

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
