package app.view;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

import app.reflect.ElementCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * Copies a graph's nodes into a clipboard graph and hands out the Cut action.
 */
public class ClipboardHandler {
	private final ViewGraph graph;
	private ViewGraph clipboard = new ViewGraph();

	public ClipboardHandler(ViewGraph graph) {
		this.graph = graph;
	}
	public ViewGraph getGraph() {
		return graph;
	}
	public boolean isSelectionEmpty() {
		return graph.isSelectionEmpty();
	}
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		graph.addPropertyChangeListener(listener);
	}
	/**
	 * Replaces the clipboard with copies of the elements, with their names and subtrees.
	 */
	public void copy(ViewGraph source, ElementCursor elements) {
		clipboard = new ViewGraph();
		for (; elements.ok(); elements.next())
			copyNode((Node) elements.current(), null);
	}
	private void copyNode(Node node, Node parent) {
		Node copy = clipboard.createNode(parent, node.getName());
		for (NodeCursor c = node.childCursor(); c != null; c = c.next())
			copyNode(c.getNode(), copy);
	}
	public ViewGraph getClipboard() {
		return clipboard;
	}
	public Action getCutAction() {
		return new CutAction(this);
	}
}
