package app.view;

import javax.swing.SwingUtilities;

/**
 * Updates a graph's views on the event thread, once for all requests made before it runs.
 */
class TaskScheduler {
	private final ViewGraph graph;
	private boolean pending;

	TaskScheduler(ViewGraph graph) {
		this.graph = graph;
	}
	synchronized void request() {
		if (pending)
			return;
		pending = true;
		SwingUtilities.invokeLater(new UpdateRunner(this));
	}
	void update() {
		synchronized (this) {
			pending = false;
		}
		Object[] views = graph.views.toArray();
		for (int i = 0; i < views.length; i++)
			((GraphView) views[i]).updateView();
	}
}
