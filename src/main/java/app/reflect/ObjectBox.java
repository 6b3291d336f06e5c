/*
 * Mutable serializable object holder; toString uses String.valueOf, so null prints "null".
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectBox implements Serializable {
	public Object value;

	@Override
	public final String toString() {
		return String.valueOf(value);
	}
}
