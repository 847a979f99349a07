package app.view.tree;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * Walks the nodes below a root; moveNext finds the next one.
 */
abstract class NodeWalker implements Iterator {
	NodeCursor cursor;
	NodeCursor parentCursor;
	// the walk ends when it climbs back to the root's cursor
	NodeCursor endCursor;
	Node current;
	boolean hasCurrent;

	NodeWalker(NodeStore store, Node root) {
		parentCursor = endCursor = root.getCursor();
	}
	abstract NodeCursor createCursor(Node node);
	abstract NodeCursor step(NodeCursor cursor);
	abstract void moveNext();

	public boolean hasNext() {
		return hasCurrent;
	}
	public Object next() {
		if (!hasCurrent)
			throw new NoSuchElementException();
		Node result = current;
		moveNext();
		return result;
	}
}
