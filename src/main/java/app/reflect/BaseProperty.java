/*
 * Property reference identified by owner class, member name, signature and receiver. getReflected
 * returns the reference itself for synthetic Java properties. Otherwise it calls reflect() once
 * and caches the result. equals, toString and getReflectOrThrow build on that lookup.
 */
package app.reflect;

import app.callbacks.PropertyCallbacks;
import app.runtime.Intrinsics;

public abstract class BaseProperty extends CallableBase implements PropertyCallbacks {
	/** Set for synthetic Java properties, which have no Kotlin reflection support. */
	public final boolean javaSynthetic;

	public BaseProperty(Object receiver, Class owner, String memberName, String signature, int flags) {
		// Bit 1 of flags marks a top-level owner and bit 2 a synthetic Java property; flags 3 sets
		// both, flags 0 neither.
		super(receiver, owner, memberName, signature, (flags & 1) == 1);
		javaSynthetic = (flags & 2) == 2;
	}
	
	public final app.callbacks.ProtobufConfig getReflected() {
		app.callbacks.ProtobufConfig result;
		if (javaSynthetic) {
			result = this;
		}
		else {
			result = reflected;
			if (result == null) {
				result = reflect();
				reflected = result;
			}
		}
		return result;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (other instanceof BaseProperty) {
			return getOwnerClass().equals(((BaseProperty)other).getOwnerClass()) 
				&& memberName.equals(((BaseProperty)other).memberName) 
				&& signature.equals(((BaseProperty)other).signature) 
				&& Intrinsics.areEqual(receiver, ((BaseProperty)other).receiver)
			;
		}
		// Any other callback object is compared against the resolved reflection instead.
		if (other instanceof PropertyCallbacks) {
			return other.equals(getReflected());
		}
		else {
			return false;
		}
	}
	
	public final PropertyCallbacks getReflectOrThrow() {
		if (javaSynthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
		app.callbacks.ProtobufConfig result = getReflected();
		// A reflect() result equal to this means no separate reflected form exists, so this throws
		// rather than return itself.
		if (result == this) {
            throw new app.errors.ProtobufConfig();
        }
		return (PropertyCallbacks)result;
	}
	
	@Override
	public final int hashCode() {
		// The receiver is left out, so references differing only in receiver share a hash, which
		// equals still tells apart.
		return (getOwnerClass().hashCode() * 31 + memberName.hashCode()) * 31 + signature.hashCode();
	}

	@Override
	public final String toString() {
		app.callbacks.ProtobufConfig result = getReflected();
		if (result != this) {
			return result.toString();
		} else {
			return "property " + memberName + " (Kotlin reflection is not available)";
		}
	}
}
