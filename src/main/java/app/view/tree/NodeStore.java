package app.view.tree;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.reflect.Node;
import app.util.Lookup;

/**
 * Which nodes are collapsed, and the walk of the nodes that are visible below a root.
 */
public class NodeStore {
	private final Set collapsed = new HashSet();
	private final Lookup nodeMap = new IdentityLookup();

	public boolean isCollapsed(Node node) {
		return collapsed.contains(node);
	}
	public void setCollapsed(Node node, boolean collapse) {
		if (collapse)
			collapsed.add(node);
		else
			collapsed.remove(node);
	}
	static Lookup nodeMap(NodeStore store) {
		return store.nodeMap;
	}
	/**
	 * The nodes below root in pre-order, without the children of collapsed nodes.
	 */
	public Iterator visibleNodes(Node root) {
		TreeNodeIterator walk = new TreeNodeIterator(this, root);
		walk.moveNext();
		return walk;
	}
}
