/*
 * Tests TableProvider as the model of a JTree over a small graph: the model events fired as nodes
 * are added, renamed, moved and removed, batching inside nested updates, sorted placement by name,
 * plus the NodeStore walk that skips collapsed children and the export of selected tree paths. The
 * listener checks each event against the provider's cache as it arrives.
 */
package app.view.tree;

import static org.junit.Assert.*;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Test;

import app.reflect.Node;
import app.view.ViewGraph;

public class TableProviderTest {
	private final ViewGraph graph = new ViewGraph();
	private final Node a = graph.createNode(null, "a");
	private final Node a1 = graph.createNode(a, "a1");
	private final Node b = graph.createNode(null, "b");
	private final List events = new ArrayList();
	private TableProvider provider;
	private JTree tree;

	// a JTree on a new provider, fully expanded, whose model events are recorded and checked
	private void show(boolean sorted) {
		provider = new TableProvider(graph, sorted);
		tree = new JTree(provider);
		rows();
		provider.addTreeModelListener(new TreeModelListener() {
			public void treeNodesInserted(TreeModelEvent e) {
				record("inserted", e);
				// An inserted or changed node must already be in the provider's cache at the
				// reported index when listeners hear of it.
				assertSame(e.getChildren()[0], provider.getChild(e.getTreePath().getLastPathComponent(), e.getChildIndices()[0]));
			}
			public void treeNodesRemoved(TreeModelEvent e) {
				record("removed", e);
				// A removed node must already be gone from the cached children.
				assertEquals(-1, provider.getIndexOfChild(e.getTreePath().getLastPathComponent(), e.getChildren()[0]));
			}
			public void treeNodesChanged(TreeModelEvent e) {
				record("changed", e);
				assertSame(e.getChildren()[0], provider.getChild(e.getTreePath().getLastPathComponent(), e.getChildIndices()[0]));
			}
			public void treeStructureChanged(TreeModelEvent e) {
				record("structure", e);
			}
		});
	}

	private void record(String kind, TreeModelEvent e) {
		Object[] path = e.getPath();
		// The parent is taken from the path's last element and left out when the path is only the
		// root graph; children print as name@index.
		String at = path.length == 1 ? "" : " " + path[path.length - 1];
		events.add(kind + at + (e.getChildren() == null ? "" : " " + e.getChildren()[0] + "@" + e.getChildIndices()[0]));
	}

	// what the events said since the last call
	private String events() {
		String result = events.toString();
		events.clear();
		return result;
	}

	// the JTree's rows below the root, after expanding them all
	private String rows() {
		// Rows grow as they are expanded, so the loop bound is read again on each pass.
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
		List rows = new ArrayList();
		for (int i = 1; i < tree.getRowCount(); i++)
			rows.add(tree.getPathForRow(i).getLastPathComponent());
		return rows.toString();
	}

	@Test
	public void treeFollowsTheGraph() {
		show(false);
		Node c = graph.createNode(null, "c");
		graph.createNode(a, "a2");
		// c is appended at index 2 after a and b, and a2 follows a1 under a.
		assertEquals("[inserted c@2, inserted a a2@1]", events());
		graph.setName(a1, "first");
		assertEquals("[changed a first@0]", events());
		assertEquals("[a, first, a2, b, c]", rows());

		graph.moveNode(c, 0);
		// Moving c to the front is reported as removing every root, last first, and inserting all
		// of them back in the new order together with a's children; each removal index counts the
		// ones already gone, hence a@0 then b@0.
		assertEquals("[removed c@2, removed a@0, removed b@0, inserted c@0, inserted a@1, "
			+ "inserted a first@0, inserted a a2@1, inserted b@2]", events());
		assertEquals("[c, a, first, a2, b]", rows());

		graph.moveNode(a1, 1);
		// The reorder under a refires only a's children, again removed last first and reinserted.
		assertEquals("[removed a a2@1, removed a first@0, inserted a a2@0, inserted a first@1]", events());
		assertEquals("[c, a, a2, first, b]", rows());
		graph.removeNode(a1);
		graph.removeNode(a);
		// After the reorder first sits at index 1 under a, and a sits at 1 among the roots behind
		// c.
		assertEquals("[removed a first@1, removed a@1]", events());
		assertEquals("[c, b]", rows());
	}

	@Test
	public void updatesAndSortedRenamesKeepTheTreeInStep() {
		show(true);
		Node c = graph.createNode(b, "c");
		graph.createNode(null, "0");
		// Sorted by name, c is b's only child and 0 sorts ahead of a and b.
		assertEquals("[inserted b c@0, inserted 0@0]", events());

		// a batch of one arrives as itself, a larger one as one change of the common collection
		graph.beginUpdate();
		graph.createNode(c, "c1");
		graph.endUpdate();
		assertEquals("[inserted c c1@0]", events());
		graph.beginUpdate();
		graph.beginUpdate();
		graph.createNode(c, "c2");
		graph.setName(a1, "z");
		graph.endUpdate();
		// The inner endUpdate releases nothing; the batch goes out only when the outermost update
		// closes.
		assertEquals("[]", events());
		graph.endUpdate();
		// The changes under b and under a share only the graph, so a single structure change is
		// reported at the root.
		assertEquals("[structure]", events());
		graph.beginUpdate();
		graph.createNode(c, "c3");
		graph.createNode(c, "c4");
		graph.endUpdate();
		// Both inserts fall under c, and the structure change is reported on the path ending in b,
		// c's parent.
		assertEquals("[structure b]", events());
		assertEquals("[0, a, z, b, c, c1, c2, c3, c4]", rows());

		// a rename moves the node to its sorted place
		graph.setName(a, "d");
		// Renamed to d, the node leaves index 1 behind 0 and comes back at 2 after b, bringing its
		// child z along.
		assertEquals("[removed d@1, inserted d@2]", events());
		assertEquals("[0, b, c, c1, c2, c3, c4, d, z]", rows());
	}

	@Test
	public void walkSkipsChildrenOfCollapsedNodes() {
		Node a11 = graph.createNode(a1, "a11");
		graph.createNode(a11, "a111");
		Node a2 = graph.createNode(a, "a2");
		graph.createNode(a2, "a21");
		NodeStore store = new NodeStore();
		// The walk runs in pre-order with the root left out; collapsing a11 hides a111 but keeps
		// a11, and b, which has no children, yields nothing.
		assertEquals("[a1, a11, a111, a2, a21]", walk(store, a));
		store.setCollapsed(a11, true);
		assertEquals("[a1, a11, a2, a21]", walk(store, a));
		assertEquals("[]", walk(store, b));
	}

	private static String walk(NodeStore store, Node root) {
		List nodes = new ArrayList();
		for (Iterator i = store.visibleNodes(root); i.hasNext();)
			nodes.add(i.next());
		return nodes.toString();
	}

	@Test
	public void selectedPathsAreExported() throws Exception {
		show(false);
		// show expanded the tree, so rows 1 and 2 are a and its child a1.
		tree.setSelectionRows(new int[] {1, 2});
		TreePathTransferHandler handler = new TreePathTransferHandler();
		Clipboard clipboard = new Clipboard("test");
		handler.exportToClipboard(tree, clipboard, TransferHandler.COPY);
		Transferable transferable = clipboard.getContents(null);

		TreePath[] paths = (TreePath[]) transferable.getTransferData(TreePathTransferable.flavor);
		assertArrayEquals(tree.getSelectionPaths(), paths);
		// Only the tree path flavor is offered, and asking for plain text throws
		// UnsupportedFlavorException.
		assertFalse(transferable.isDataFlavorSupported(DataFlavor.stringFlavor));
		try {
			transferable.getTransferData(DataFlavor.stringFlavor);
			fail();
		}
		catch (UnsupportedFlavorException expected) {
		}
	}
}
