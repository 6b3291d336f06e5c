/*
 * Mutable serializable boolean holder; toString prints only the value.
 */
package app.reflect;

import java.io.Serializable;

public final class BooleanBox implements Serializable {
	public boolean value;

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
