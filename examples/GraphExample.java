/*
 * Creates server, then disk and cpu with server as parent, then client, joined to server by one
 * edge. It gives three of these nodes a host and a label each, and prints each label's text,
 * position name and bounding box. It registers and binds a context named "example" in the shared
 * registry and prints one lookup from it. Finally it puts a tree of the graph, a view with its
 * overview, and a Cut button into a frame.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import app.reflect.Node;
import app.view.ClassCache;
import app.view.ClipboardHandler;
import app.view.ContextRegistry;
import app.view.GraphView;
import app.view.Label;
import app.view.Overview;
import app.view.ViewGraph;
import app.view.tree.TableProvider;

/**
 * Opens a graph with labelled nodes in a tree, a view with its overview and a Cut button, and
 * prints where the labels stand and a handler of a registered routing context.
 */
public class GraphExample {

	public static void main(String[] args) {
		final ViewGraph graph = new ViewGraph();
		Node server = graph.createNode(null, "server");
		Node disk = graph.createNode(server, "disk");
		graph.createNode(server, "cpu");
		Node client = graph.createNode(null, "client");
		graph.createEdge(server, client);

		Label title = new Label("Server", Label.MODE_SIDES);
		title.setHost(graph.createHost(server, 0, 0, 120, 60));
		title.setPosition(Label.POS_NORTH);
		Label note = new Label("Disk", Label.MODE_INTERNAL);
		note.setHost(graph.createHost(disk, 10, 10, 50, 30));
		note.setPosition(Label.POS_BOTTOM_RIGHT);
		// This label is built without a mode and gets its mode through setMode instead.
		Label user = new Label("Client");
		user.setHost(graph.createHost(client, 300, 0, 80, 40));
		user.setMode(Label.MODE_EDGE_OPPOSITE);
		Label[] labels = {title, note, user};
		// positionNames is keyed by Byte, so the byte position code is boxed before the lookup.
		for (int i = 0; i < labels.length; i++)
			System.out.println(labels[i].getText() + ": " + Label.positionNames().get(Byte.valueOf(labels[i].getPositionCode()))
				+ " at " + labels[i].getBoundingBox());

		ContextRegistry registry = ClassCache.getRegistry();
		registry.register("example", registry.createHandlerMap());
		// The new ClassCache starts on the registry's default context, and bind ties it to
		// "example".
		registry.bind(new ClassCache(), "example");
		System.out.println("path calculator: " + registry.get("example", t.R.KN.class));

		final JTree tree = new JTree(new TableProvider(graph, true));
		// With the root hidden, the handles stay shown so top-level rows can still be expanded.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				// getPaths holds both added and removed paths, and isAddedPath(i) tells them
				// apart, so deselecting a row also deselects its node.
				TreePath[] paths = e.getPaths();
				for (int i = 0; i < paths.length; i++)
					if (paths[i].getLastPathComponent() instanceof Node)
						graph.setSelected((Node) paths[i].getLastPathComponent(), e.isAddedPath(i));
			}
		});
		final GraphView view = new GraphView(graph);
		final Overview overview = new Overview(view);
		overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
		overview.setPreferredSize(new Dimension(150, 150));
		// The Cut action comes from a ClipboardHandler over this same graph.
		final JButton cut = new JButton(new ClipboardHandler(graph).getCutAction());

		// The frame is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("Graph example");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				JSplitPane views = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, view.getCanvasComponent(), overview);
				frame.getContentPane().add(new JScrollPane(tree), BorderLayout.WEST);
				frame.getContentPane().add(views, BorderLayout.CENTER);
				frame.getContentPane().add(cut, BorderLayout.SOUTH);
				frame.setSize(600, 400);
				frame.setVisible(true);
			}
		});
	}
}
