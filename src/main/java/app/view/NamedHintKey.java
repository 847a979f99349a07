/*
 * Rendering hint key that accepts null or any instance of the given class as its value, and
 * returns its description from toString.
 */
package app.view;

import java.awt.RenderingHints;

class NamedHintKey extends RenderingHints.Key {

	private final Class valueClass;
	private final String description;

	NamedHintKey(int privateKey, Class valueClass,
							 String description) {
		super( privateKey);
		this.valueClass = valueClass;
		this.description = description;
	}
	public boolean isCompatibleValue(Object val) {
		return val == null || valueClass.isInstance( val);
	}
	public String toString() {
		return description;
	}
}
