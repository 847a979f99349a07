package com.intellij.webcore.libraries.ui;

import com.intellij.ui.AnActionButton;
import com.intellij.ui.AnActionButtonRunnable;

class EditLibraryDialog$8 implements AnActionButtonRunnable {
    final EditLibraryDialog dialog;

    EditLibraryDialog$8(EditLibraryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run(AnActionButton button) {
        // The button argument is unused; every click calls the same dialog method.
        dialog.B();
    }
}
