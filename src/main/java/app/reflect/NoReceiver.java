package app.reflect;

import java.io.Serializable;

/**
 * Receiver placeholder for references that are not bound to an object.
 */
public final class NoReceiver implements Serializable {
	/**
	 * Single shared instance. Equality is by identity, so compare receivers against it directly.
	 */
	public static final NoReceiver NO_RECEIVER = new NoReceiver();

	/**
	 * Deserialization gives back the shared instance, so identity checks still hold.
	 */
	private Object readResolve() {
		return NO_RECEIVER;
	}
}
