/*
 * Holds a tree model event back and later replays it to every listener in a list, picking the
 * removed, inserted or changed callback from its kind code, where any code other than 0 or 1 means
 * changed.
 */
package app.view.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * An event held back while an update is open; kind 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent {
	final TreeModelEvent event;
	private final byte kind;

	PendingEvent(TreeModelEvent event, byte kind) {
		this.event = event;
		this.kind = kind;
	}
	void fire(List listeners) {
		// Copying to an array lets listeners unregister during delivery.
		Object[] array = listeners.toArray();
		for (int i = 0; i < array.length; i++) {
			TreeModelListener listener = (TreeModelListener) array[i];
			if (kind == 0)
				listener.treeNodesRemoved(event);
			else if (kind == 1)
				listener.treeNodesInserted(event);
			else
				listener.treeNodesChanged(event);
		}
	}
}
