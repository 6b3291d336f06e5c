package properties;

import kotlin.reflect.KProperty;

/**
 * Holder of a colour int that has no value until it is set (as Kotlin's Delegates.notNull()).
 * Reading it before then throws.
 */
public final class ColorProperty {
    public Object value;

    public final Object getValue(Object thisRef, KProperty property) {
        Object value = this.value;
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
    }
}
