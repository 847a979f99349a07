/*
 * Connects an action button to its library dialog, so each press removes whatever roots are
 * selected there.
 */
package com.intellij.webcore.libraries.ui;

import com.intellij.ui.AnActionButton;
import com.intellij.ui.AnActionButtonRunnable;

class RemoveRootsRunnable implements AnActionButtonRunnable {
    final EditLibraryDialog dialog;

    RemoveRootsRunnable(EditLibraryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run(AnActionButton button) {
        // The button argument is unused; the dialog handles the selection and removal.
        dialog.removeSelectedRoots();
    }
}
