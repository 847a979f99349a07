/*
 * Tests ViewGraph through its clients: cutting the selection with ClipboardHandler, arrow and zoom
 * keys of an Overview on a GraphView, batching of view updates on the event thread, and value
 * checks of NamedHintKey.
 */
package app.view;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.reflect.Node;
import app.reflect.NodeCursor;
import app.view.tree.StructureChange;
import app.view.tree.StructureChangeListener;

public class ViewGraphTest {

	@Test
	public void cutMovesTheSelectionToTheClipboard() {
		ViewGraph graph = new ViewGraph();
		Node a = graph.createNode(null, "a");
		graph.createNode(a, "a1");
		Node b = graph.createNode(null, "b");
		Node c = graph.createNode(null, "c");
		graph.createEdge(b, c);
		ClipboardHandler clipboard = new ClipboardHandler(graph);
		Action cut = clipboard.getCutAction();
		assertFalse(cut.isEnabled());
		graph.setSelected(a, true);
		graph.setSelected(b, true);
		assertTrue(cut.isEnabled());

		final List types = new ArrayList();
		graph.addStructureChangeListener(new StructureChangeListener() {
			public void handleChange(StructureChange change) {
				types.add(new Integer(change.getType()));
			}
		});
		// The cut runs as one update: 10 opens it, one removal follows per selected root, and 11
		// closes it; a1 goes with a and makes no event of its own.
		cut.actionPerformed(null);
		assertEquals("[10, 1, 1, 11]", types.toString());
		assertFalse(graph.contains(a));
		assertFalse(graph.contains(b));
		assertEquals(c, graph.rootCollection().nodes().current());
		// Removing b also drops its edge, so c is left with no neighbours.
		assertTrue(graph.neighbours(c).isEmpty());
		assertTrue(graph.isSelectionEmpty());
		assertFalse(cut.isEnabled());

		// The clipboard's graph holds copies of a with its child a1, then b, and nothing after
		// them.
		NodeCursor copied = clipboard.getClipboard().rootCollection().nodes().current().getCursor();
		assertEquals("a", copied.getNode().getName());
		assertEquals("a1", copied.getNode().childCursor().getNode().getName());
		assertEquals("b", copied.next().getNode().getName());
		assertNull(copied.next().next());
	}

	@Test
	public void keysMoveAndZoomTheViewOnlyWhenAllowed() throws Exception {
		GraphView view = new GraphView(new ViewGraph());
		view.getCanvasComponent().setSize(800, 600);
		view.setZoom(2);
		Overview overview = new Overview(view);
		KeyListener keys = overview.getKeyListeners()[0];

		// Without the client property the key is ignored and the center stays at the origin.
		press(keys, overview, KeyEvent.VK_RIGHT);
		assertEquals(new Point2D.Double(0, 0), view.getCenter());

		overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
		// The steps match half the visible area at zoom 2: 800 / 2 / 2 = 200 across and 600 / 2 /
		// 2 = 150 down.
		press(keys, overview, KeyEvent.VK_RIGHT);
		assertEquals(new Point2D.Double(200, 0), view.getCenter());
		press(keys, overview, KeyEvent.VK_DOWN);
		assertEquals(new Point2D.Double(200, 150), view.getCenter());
		press(keys, overview, KeyEvent.VK_LEFT);
		press(keys, overview, KeyEvent.VK_UP);
		assertEquals(new Point2D.Double(0, 0), view.getCenter());
		press(keys, overview, KeyEvent.VK_ADD);
		assertEquals(2.5, view.getZoom(), 1e-9);
		press(keys, overview, KeyEvent.VK_SUBTRACT);
		assertEquals(2, view.getZoom(), 1e-9);
	}

	// presses the key on the event thread and waits out the half second the view takes to move
	private static void press(final KeyListener keys, final Overview overview, final int code) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				keys.keyPressed(new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
			}
		});
		Thread.sleep(700);
		// The empty task runs after anything the move queued, so the view has settled before the
		// caller checks it.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	@Test
	public void updatesRunOncePerBatchOnTheEventThread() throws Exception {
		final ViewGraph graph = new ViewGraph();
		final List updates = new ArrayList();
		new GraphView(graph) {
			public void updateView() {
				updates.add(Boolean.valueOf(EventQueue.isDispatchThread()));
			}
		};
		final Runnable requests = new Runnable() {
			public void run() {
				graph.updateViews();
				graph.updateViews();
				new Label("x").setHost(graph.createHost(graph.createNode(null, "n"), 0, 0, 10, 10));
			}
		};
		// Two updateViews calls plus attaching a label to a new host, all in one event-thread
		// task, yield a single update that runs in a later task, since the pending request holds
		// back further ones until the update clears it.
		SwingUtilities.invokeAndWait(requests);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertEquals("[true]", updates.toString());
				// With pending cleared by the first update, a second round of requests schedules
				// exactly one more.
				requests.run();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertEquals("[true, true]", updates.toString());
			}
		});
	}

	@Test
	public void hintKeyChecksValues() {
		NamedHintKey key = new NamedHintKey(4711, Double.class, "zoom hint");
		// Null passes the check and any Double passes, while a String holding the same digit
		// fails.
		assertTrue(key.isCompatibleValue(null));
		assertTrue(key.isCompatibleValue(new Double(1)));
		assertFalse(key.isCompatibleValue("1"));
		assertEquals("zoom hint", key.toString());
	}
}
