/*
 * Describes a field by its name and a property map, with value-based equality so equal descriptors
 * can serve as set members or map keys. ofNameOnly gives a descriptor with an empty map, while
 * ofName hands back a FieldDescriptorBuilder. toString lists only the map's values, not its keys.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

import app.support.FieldDescriptorBuilder;

public final class FieldDescriptor {
		public final String name;
		public final Map properties;

		public FieldDescriptor(String name, Map properties) {
			this.name = name;
			this.properties = properties;
		}

		public static FieldDescriptorBuilder ofName(String name) {
			return new FieldDescriptorBuilder(name, 17, 0);
		}

		public static FieldDescriptor ofNameOnly(String name) {
			return new FieldDescriptor(name, Collections.emptyMap());
		}
		
		@Override
		public final boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof FieldDescriptor)) {
				return false;
			} else {
				FieldDescriptor descriptor = (FieldDescriptor) other;
				return !this.name.equals(descriptor.name) ? false : this.properties.equals(descriptor.properties);
			}
		}

		@Override
		public final int hashCode() {
			int nameHash = this.name.hashCode();
			// Both fields must be non-null here and in equals. Example: name "a" (hash 97) with an
			// empty map (hash 0) gives 0 + 97 * 31 = 3007.
			return this.properties.hashCode() + nameHash * 31;
		}

		@Override
		public final String toString() {
			return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
		}
	}
