package app.reflect;

import java.util.Collection;

/**
 * Walks a snapshot of elements, so they may be removed while it runs.
 */
public class ElementCursor {
	private final Object[] elements;
	private int index;

	public ElementCursor(Collection elements) {
		this.elements = elements.toArray();
	}
	public boolean ok() {
		return index < elements.length;
	}
	public Object current() {
		return elements[index];
	}
	public void next() {
		index++;
	}
}
