/*
 * Swing action that cuts the current graph selection. It hands the selection to the owning
 * handler's copy method, then removes each selected element between beginUpdate and endUpdate, and
 * refreshes the views afterwards. It listens to the handler's "selectionEmpty" property, so it is
 * enabled only while something is selected.
 */
package app.view;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.reflect.ElementCursor;

final class CutAction extends AbstractAction implements PropertyChangeListener {

	private final ClipboardHandler owner;

	CutAction(ClipboardHandler owner) {
		super("Cut");

		this.owner = owner;
		// The listener only sees later changes, so the starting enabled state has to be read from
		// the handler here.
		this.setEnabled(!owner.isSelectionEmpty());
		owner.addPropertyChangeListener( this);
	}
	public void actionPerformed(ActionEvent e) {
		ViewGraph graph = owner.getGraph();

		graph.beginUpdate();
		// copy the selection, then remove it from the graph
		owner.copy( graph, graph.selectedElements());

		ElementCursor selection = graph.selectedElements();
		while(selection.ok()) {
			graph.removeElement( selection.current());
			selection.next();
		}

		graph.endUpdate();
		graph.updateViews();
	}
	// the action is only enabled while the selection is not empty
	public void propertyChange(PropertyChangeEvent pce) {
		if( pce.getPropertyName().equals( "selectionEmpty"))
			setEnabled(pce.getNewValue().equals(Boolean.FALSE));
	}
	
}
