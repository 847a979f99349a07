package app.view;

import java.util.Map;

/**
 * Finds the implementation registered for a type: first in types, then in defaults, then in
 * the parent.
 */
class TypeRegistry {
	private final Map types;
	private final Map defaults;
	private final TypeRegistry parent;

	TypeRegistry(Map types, Map defaults, TypeRegistry parent) {
		this.types = types;
		this.defaults = defaults;
		this.parent = parent;
	}
	Object lookup(Class type) {
		Object result = types.get(type);
		if (result == null)
			result = defaults.get(type);
		if (result == null && parent != null)
			result = parent.lookup(type);
		return result;
	}
}
