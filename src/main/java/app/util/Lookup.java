package app.util;

/**
 * Maps an object to its counterpart.
 */
public abstract class Lookup {

	public abstract Object get(Object key);
}
