/*
 * Takes each StructureChange that a graph passes to its structure listeners.
 */
package app.view.tree;

public interface StructureChangeListener {

	void handleChange(StructureChange change);
}
