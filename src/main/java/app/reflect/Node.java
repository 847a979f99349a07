package app.reflect;

public class Node {
	private final Graph graph;
	final Node parent;
	String name;
	// the collection the node sits in; null once it is removed
	NodeCollection collection;
	final NodeCollection children;
	private final NodeCursor cursor = new NodeCursor(this);

	Node(Graph graph, Node parent, String name) {
		this.graph = graph;
		this.parent = parent;
		this.name = name;
		children = graph.createCollection(this);
	}
	public Graph getGraph() {
		return graph;
	}
	public String getName() {
		return name;
	}
	public String toString() {
		return name;
	}
	public NodeCollection getCollection() {
		return collection;
	}
	/**
	 * The cursor of the first child, or null without children.
	 */
	public NodeCursor childCursor() {
		return children.list.isEmpty() ? null : ((Node) children.list.get(0)).cursor;
	}
	public int childCount() {
		return children.list.size();
	}
	/**
	 * The one cursor that stands on this node.
	 */
	public NodeCursor getCursor() {
		return cursor;
	}
}
