import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import com.intellij.webcore.libraries.ui.EditLibraryDialog;

/**
 * Does the host's part: opens the library dialog on a few roots.
 */
public class LibraryDialogExample {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				EditLibraryDialog dialog = new EditLibraryDialog(new String[] {"lib/core.jar", "lib/ui.jar", "src"});
				dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
				dialog.setVisible(true);
			}
		});
	}
}
