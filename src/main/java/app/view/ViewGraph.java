package app.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reflect.ElementCursor;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCollection;

/**
 * A graph that is shown: its nodes' hosts, a selection, property change listeners and the views
 * that it updates.
 */
public class ViewGraph extends Graph {
	private final Map hosts = new HashMap();
	private final Set selection = new LinkedHashSet();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private final TaskScheduler scheduler = new TaskScheduler(this);
	// the GraphViews that show this graph
	final List views = new ArrayList();

	protected NodeCollection createCollection(Node owner) {
		return new KeyedCollection(owner);
	}
	/**
	 * Gives the node its host, the box its labels are placed around.
	 */
	public RoutingFlags createHost(Node node, double x, double y, double width, double height) {
		RoutingFlags host = new RoutingFlags(node, x, y, width, height);
		hosts.put(node, host);
		return host;
	}
	public RoutingFlags getHost(Node node) {
		return (RoutingFlags) hosts.get(node);
	}
	void labelAttached(Label label) {
		updateViews();
	}
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}
	public void firePropertyChange(Object source, String name, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(new PropertyChangeEvent(source, name, oldValue, newValue));
	}
	public void setSelected(Node node, boolean selected) {
		boolean wasEmpty = selection.isEmpty();
		if (selected)
			selection.add(node);
		else
			selection.remove(node);
		selectionChanged(wasEmpty);
	}
	public boolean isSelectionEmpty() {
		return selection.isEmpty();
	}
	public ElementCursor selectedElements() {
		return new ElementCursor(selection);
	}
	/**
	 * Removes a node with its subtree, which also leave the selection. A node that went with an
	 * earlier removal is passed over.
	 */
	public void removeElement(Object element) {
		if (!contains((Node) element))
			return;
		boolean wasEmpty = selection.isEmpty();
		removeNode((Node) element);
		for (Iterator i = selection.iterator(); i.hasNext();)
			if (!contains((Node) i.next()))
				i.remove();
		selectionChanged(wasEmpty);
	}
	// fires "selectionEmpty" when the selection became empty or stopped being so
	private void selectionChanged(boolean wasEmpty) {
		if (wasEmpty != selection.isEmpty())
			firePropertyChange(this, "selectionEmpty", Boolean.valueOf(wasEmpty), Boolean.valueOf(!wasEmpty));
	}
	public void beginUpdate() {
		fire(10, this, this);
	}
	public void endUpdate() {
		fire(11, this, this);
	}
	/**
	 * Asks for every view to be updated once, on the event thread.
	 */
	public void updateViews() {
		scheduler.request();
	}
}
