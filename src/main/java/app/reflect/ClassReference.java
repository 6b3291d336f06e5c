/*
 * Wraps a non-null Java Class. Equality and hashing follow the wrapped class, so two references to
 * the same class are interchangeable as map keys. toString appends a note that Kotlin reflection
 * is unavailable.
 */
package app.reflect;

import app.runtime.Intrinsics;

public final class ClassReference implements ConstraintHelper {
    public final Class jClass;

    public ClassReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClassReference &&
                Intrinsics.areEqual(jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
