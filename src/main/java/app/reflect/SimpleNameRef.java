/*
 * Top-level property reference (flag 1) to classSimpleName on NameFormatting, bound to the given
 * receiver. getSimpleName2 reads a receiver field through a SettingsFragment cast and returns that
 * object's simple class name.
 */
package app.reflect;

import app.coroutines.SettingsFragment;
import app.debug.NameFormatting;

public abstract class SimpleNameRef extends BaseProperty implements app.lambdas.ProtobufConfig {
	public SimpleNameRef(Object receiver) {
		super(receiver, NameFormatting.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
	}
	
	@Override
	public final app.callbacks.ProtobufConfig reflect() {
		ReflectionFactory.factory.getClass();
		return this;
	}
	
	@Override
	public final Object getSimpleName2() {
		return ((SettingsFragment)this).receiver.getClass().getSimpleName();
	}
}
