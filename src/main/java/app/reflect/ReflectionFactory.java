/*
 * Chooses the reflection implementation once, at class load. It tries to instantiate the Kotlin
 * full-reflection factory by name. If that class is missing or fails to load or cast, it falls
 * back to a plain ReflectionSupport.
 */
package app.reflect;

public abstract class ReflectionFactory {
	public static final ReflectionSupport factory;

	static {
		ReflectionSupport reflect = null;
		try {
			Class implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
			reflect = (ReflectionSupport) implClass.newInstance();
		}
		catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {}
		
		factory = (reflect != null) ? reflect : new ReflectionSupport();
	}
	
	public static ReflectedClass createClass(Class forClass) {
		factory.getClass();
		return new ReflectedClass(
			forClass
		);
	}
}
