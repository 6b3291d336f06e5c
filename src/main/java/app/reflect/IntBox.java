/*
 * Mutable serializable int holder whose toString yields just the number.
 */
package app.reflect;

import java.io.Serializable;

public final class IntBox implements Serializable {
	public int value;

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
