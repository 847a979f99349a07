/*
 * Builds a dialog that lists library root strings in a scrolling list, with a toolbar button whose
 * runnable calls back into the dialog to delete the selected entries from the list model.
 */
package com.intellij.webcore.libraries.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import com.intellij.ui.AnActionButton;

/**
 * Shows a library's roots in a list, with a toolbar button that removes the selected ones.
 */
public class EditLibraryDialog extends JDialog {
	final DefaultListModel roots = new DefaultListModel();
	final JList rootList = new JList(roots);
	final AnActionButton removeButton = new AnActionButton("Remove", new RemoveRootsRunnable(this));

	public EditLibraryDialog(String[] libraryRoots) {
		setTitle("Edit Library");
		for (int i = 0; i < libraryRoots.length; i++)
			roots.addElement(libraryRoots[i]);
		JToolBar toolbar = new JToolBar();
		toolbar.add(removeButton);
		getContentPane().add(toolbar, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(rootList), BorderLayout.CENTER);
		pack();
	}
	/**
	 * Removes the selected roots.
	 */
	void removeSelectedRoots() {
		int[] selected = rootList.getSelectedIndices();
		// Walks the indices highest first, because each removal shifts later entries down; with 1
		// and 3 selected, removing 1 first would move the second target to 2.
		for (int i = selected.length - 1; i >= 0; i--)
			roots.remove(selected[i]);
	}
}
