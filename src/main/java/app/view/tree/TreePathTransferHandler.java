package app.view.tree;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;

/**
 * Exports a JTree's selected paths, for drag and copy.
 */
public class TreePathTransferHandler extends TransferHandler {

	public int getSourceActions(JComponent c) {
		return COPY;
	}
	protected Transferable createTransferable(JComponent c) {
		return new TreePathTransferable(((JTree) c).getSelectionPaths());
	}
}
