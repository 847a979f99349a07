package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.view.tree.StructureChange;
import app.view.tree.StructureChangeListener;

/**
 * A hierarchy of named nodes with edges between them. Each change is reported to the structure
 * change listeners: 0 a node inserted, 1 a node about to be removed, 2 a node renamed, 3 a
 * collection reordered.
 */
public class Graph {
	private final NodeCollection roots;
	// each edge is a Node[] of its two ends
	private final List edges = new ArrayList();
	private final List structureListeners = new ArrayList();

	public Graph() {
		roots = createCollection(null);
	}
	/**
	 * Makes the collection that holds the children of owner, or the top level for null.
	 */
	protected NodeCollection createCollection(Node owner) {
		return new NodeCollection(owner);
	}
	public Node createNode(Node parent, String name) {
		Node node = new Node(this, parent, name);
		node.collection = parent == null ? roots : parent.children;
		node.collection.list.add(node);
		fire(0, node, ownerOf(node.collection));
		return node;
	}
	/**
	 * Removes the node with its subtree and every edge that touches them.
	 */
	public void removeNode(Node node) {
		// told while the node's path can still be found
		fire(1, node, ownerOf(node.collection));
		node.collection.list.remove(node);
		node.collection = null;
		for (Iterator i = edges.iterator(); i.hasNext();) {
			Node[] edge = (Node[]) i.next();
			if (!contains(edge[0]) || !contains(edge[1]))
				i.remove();
		}
	}
	/**
	 * Whether the node and all its ancestors are still in the graph.
	 */
	public boolean contains(Node node) {
		for (; node != null; node = node.parent)
			if (node.collection == null)
				return false;
		return true;
	}
	public void setName(Node node, String name) {
		node.name = name;
		fire(2, node, ownerOf(node.collection));
	}
	/**
	 * Moves the node to the given index among its siblings.
	 */
	public void moveNode(Node node, int index) {
		node.collection.list.remove(node);
		node.collection.list.add(index, node);
		fire(3, new NodeSequence(node.collection), ownerOf(node.collection));
	}
	public void createEdge(Node source, Node target) {
		edges.add(new Node[] {source, target});
	}
	/**
	 * The other ends of the node's edges.
	 */
	public List neighbours(Node node) {
		List result = new ArrayList();
		for (Iterator i = edges.iterator(); i.hasNext();) {
			Node[] edge = (Node[]) i.next();
			if (edge[0] == node)
				result.add(edge[1]);
			else if (edge[1] == node)
				result.add(edge[0]);
		}
		return result;
	}
	public NodeCollection rootCollection() {
		return roots;
	}
	public NodeCollection childCollection(Node node) {
		return node.children;
	}
	public boolean hasChildren(Node node) {
		return node.childCount() > 0;
	}
	/**
	 * The closest collection that is, or holds an ancestor of, both collections.
	 */
	public NodeCollection commonAncestor(NodeCollection a, NodeCollection b) {
		for (NodeCollection c = a; c != null; c = parentCollection(c))
			for (NodeCollection d = b; d != null; d = parentCollection(d))
				if (c == d)
					return c;
		return roots;
	}
	private static NodeCollection parentCollection(NodeCollection c) {
		return c.owner == null ? null : c.owner.collection;
	}
	/**
	 * The path from the graph down to the parent of a node, or to the owner of a collection.
	 */
	public Object[] getPathToRoot(Object o) {
		return getPath(o, false);
	}
	/**
	 * The path from the graph itself; with inclusive set it ends at o, else as getPathToRoot.
	 */
	public Object[] getPath(Object o, boolean inclusive) {
		LinkedList path = new LinkedList();
		Object n = inclusive ? o : o instanceof NodeCollection ? ((NodeCollection) o).owner : ((Node) o).parent;
		for (; n instanceof Node; n = ((Node) n).parent)
			path.addFirst(n);
		path.addFirst(this);
		return path.toArray();
	}
	public void addStructureChangeListener(StructureChangeListener listener) {
		structureListeners.add(listener);
	}
	public void removeStructureChangeListener(StructureChangeListener listener) {
		structureListeners.remove(listener);
	}
	protected void fire(int type, Object target, Object owner) {
		StructureChange change = new StructureChange(type, target, owner);
		Object[] listeners = structureListeners.toArray();
		for (int i = 0; i < listeners.length; i++)
			((StructureChangeListener) listeners[i]).handleChange(change);
	}
	// the owner node of a collection, or this graph for the top level
	private Object ownerOf(NodeCollection collection) {
		return collection.owner != null ? collection.owner : (Object) this;
	}
}
