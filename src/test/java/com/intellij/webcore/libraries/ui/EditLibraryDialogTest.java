/*
 * Checks that the dialog's remove button deletes the selected roots from its list, and deletes
 * nothing when no root is selected.
 */
package com.intellij.webcore.libraries.ui;

import static org.junit.Assert.*;

import org.junit.Test;

public class EditLibraryDialogTest {

	@Test
	public void removeButtonRemovesTheSelectedRoots() {
		EditLibraryDialog dialog = new EditLibraryDialog(new String[] {"lib/a.jar", "lib/b.jar", "src"});
		try {
			// Indices 0 and 2 select "lib/a.jar" and "src", which leaves only "lib/b.jar".
			dialog.rootList.setSelectedIndices(new int[] {0, 2});
			dialog.removeButton.doClick();
			assertEquals(1, dialog.roots.size());
			assertEquals("lib/b.jar", dialog.roots.get(0));

			// With the selection cleared, a second click must leave the one remaining root in
			// place.
			dialog.rootList.clearSelection();
			dialog.removeButton.doClick();
			assertEquals(1, dialog.roots.size());
		}
		finally {
			dialog.dispose();
		}
	}
}
