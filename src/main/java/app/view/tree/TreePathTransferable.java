/*
 * Carries an array of TreePaths through a transfer within the same JVM, using a local
 * object-reference flavor. That flavor is the only one offered or accepted, and getTransferData
 * hands back the array given to the constructor.
 */
package app.view.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.tree.TreePath;

class TreePathTransferable implements java.awt.datatransfer.Transferable
{
  static DataFlavor flavor;

  static {
    try {
      // The MIME type names the runtime class of TreePath[], so a receiver asking for this flavor
      // gets the array object itself. If construction throws, the stack trace is printed and
      // flavor stays null.
      flavor = new DataFlavor (
        "application/x-java-jvm-local-objectref; class=\""
          + new TreePath[0].getClass ().getName () + "\"");
    }
    catch (ClassNotFoundException e) {
      e.printStackTrace ();
    }
  }
  
  private TreePath[] paths;

  TreePathTransferable (TreePath[] paths) {
    this.paths = paths;
  }
  
  public DataFlavor[] getTransferDataFlavors() {
    DataFlavor[] flavors = new DataFlavor[1];
    flavors[0] = flavor;
    return flavors;
  }
  
  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return TreePathTransferable.flavor.equals(flavor);
  }
  
  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException, IOException {
    if (TreePathTransferable.flavor.equals(flavor)) {
      return paths;
    }
    throw new UnsupportedFlavorException(flavor);
  } 
}
