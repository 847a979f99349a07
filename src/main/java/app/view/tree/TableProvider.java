package app.view.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeIterator;
import app.view.ViewGraph;

/**
 * The TreeModel of a graph's node hierarchy, with the graph itself as root. Each parent's
 * children are cached in the order listeners last saw, and TreeChangeDispatcher keeps that cache
 * in step with the events it fires.
 */
public class TableProvider implements TreeModel {
	final ViewGraph model;
	final List listeners = new ArrayList();
	// per parent (a node, or the graph), its children as listeners last saw them
	final Map nodeCache = new HashMap();
	private final boolean sorted;

	public TableProvider(ViewGraph graph, boolean sorted) {
		model = graph;
		this.sorted = sorted;
		graph.addStructureChangeListener(new TreeChangeDispatcher(this, null));
	}
	static boolean isSorted(TableProvider provider) {
		return provider.sorted;
	}
	static int indexOf(TableProvider provider, Node node) {
		return provider.children(provider.parentOf(node)).indexOf(node);
	}
	/**
	 * The node's index among the cached children, which it then leaves.
	 */
	static int removeIndex(TableProvider provider, Node node) {
		List children = provider.children(provider.parentOf(node));
		int index = children.indexOf(node);
		children.remove(index);
		return index;
	}
	/**
	 * Puts the node among the cached children before the first that comes after it in the
	 * graph's (or sorted) order, and returns its index there.
	 */
	static int insertIndex(TableProvider provider, Node node) {
		Object parent = provider.parentOf(node);
		List children = provider.children(parent);
		if (!children.contains(node)) {
			List order = provider.load(parent);
			int index = 0;
			while (index < children.size() && order.indexOf(children.get(index)) < order.indexOf(node))
				index++;
			children.add(index, node);
		}
		return children.indexOf(node);
	}
	/**
	 * Forgets the cached children of the node and of its descendants.
	 */
	void detach(Node node) {
		List children = (List) nodeCache.remove(node);
		if (children != null)
			for (int i = 0; i < children.size(); i++)
				detach((Node) children.get(i));
	}
	/**
	 * Drops the cached children of nodes that are no longer in the graph.
	 */
	void refresh() {
		for (Iterator i = nodeCache.keySet().iterator(); i.hasNext();) {
			Object parent = i.next();
			if (parent != model && !model.contains((Node) parent))
				i.remove();
		}
	}
	private Object parentOf(Node node) {
		Node owner = node.getCollection().owner;
		return owner != null ? owner : (Object) model;
	}
	private List children(Object parent) {
		List children = (List) nodeCache.get(parent);
		if (children == null)
			nodeCache.put(parent, children = load(parent));
		return children;
	}
	// the parent's children as the graph holds them now, sorted by name when this is sorted
	private List load(Object parent) {
		NodeCollection collection = parent == model ? model.rootCollection() : model.childCollection((Node) parent);
		List result = new ArrayList();
		for (NodeIterator i = collection.nodes(); i.hasNext(); i.advance())
			result.add(i.current());
		if (sorted)
			Collections.sort(result, new NodeComparator());
		return result;
	}
	public Object getRoot() {
		return model;
	}
	public Object getChild(Object parent, int index) {
		return children(parent).get(index);
	}
	public int getChildCount(Object parent) {
		return children(parent).size();
	}
	public boolean isLeaf(Object node) {
		return getChildCount(node) == 0;
	}
	public void valueForPathChanged(TreePath path, Object newValue) {
		// the tree does not edit nodes
	}
	public int getIndexOfChild(Object parent, Object child) {
		return children(parent).indexOf(child);
	}
	public void addTreeModelListener(TreeModelListener listener) {
		listeners.add(listener);
	}
	public void removeTreeModelListener(TreeModelListener listener) {
		listeners.remove(listener);
	}
}
