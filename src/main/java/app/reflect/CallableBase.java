/*
 * Holds the fixed identity of a callable reference: receiver, owning class, member name, signature
 * and a top-level flag. It also keeps a cache that subclasses fill from reflect(). getOwnerClass
 * returns null when owner is null.
 */
package app.reflect;

import java.io.Serializable;

/**
 * Base class of callable references, holding the receiver, owner, name and signature.
 */
public abstract class CallableBase implements app.callbacks.ProtobufConfig, Serializable {
	public final Object receiver;

	public final Class owner;

	public final boolean isTopLevel;

	public final String memberName;

	public final String signature;

	/**
	 * Transient, so it is dropped on serialization and refilled on the next lazy lookup.
	 */
	public transient app.callbacks.ProtobufConfig reflected;

	public CallableBase(Object receiver, Class owner, String memberName, String signature, boolean isTopLevel) {
		this.receiver = receiver;
		this.owner = owner;
		this.memberName = memberName;
		this.signature = signature;
		this.isTopLevel = isTopLevel;
	}

	/**
	 * Creates the reflected callable for this reference.
	 */
	public abstract app.callbacks.ProtobufConfig reflect();

	public final ConstraintHelper getOwnerClass() {
		if (owner == null) return null;
		// Top-level owners get a plain ClassReference; the rest go through
		// ReflectionFactory.createClass.
		if (isTopLevel) {
			ReflectionFactory.factory.getClass();
			return new ClassReference(owner);
		}
		return ReflectionFactory.createClass(owner);
	}
}
