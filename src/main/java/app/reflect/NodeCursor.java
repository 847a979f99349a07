package app.reflect;

import java.util.List;

/**
 * Stands on one node and steps to its next sibling.
 */
public class NodeCursor {
	private final Node node;

	NodeCursor(Node node) {
		this.node = node;
	}
	/**
	 * The cursor of the next sibling, or null at the end.
	 */
	public NodeCursor next() {
		List siblings = node.collection.list;
		int i = siblings.indexOf(node) + 1;
		return i < siblings.size() ? ((Node) siblings.get(i)).getCursor() : null;
	}
	public Node getParent() {
		return node.parent;
	}
	public Node getNode() {
		return node;
	}
}
