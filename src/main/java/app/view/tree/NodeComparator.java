package app.view.tree;

import java.util.Comparator;

import app.view.KeyedCollection;

class NodeComparator implements Comparator
{
  /**
   * Orders nodes by their collection's key. Both collections must be KeyedCollection, or the cast
   * throws.
   */
  public int compare(Object o1, Object o2)
  {
    app.reflect.Node x1 = (app.reflect.Node)o1;
    app.reflect.Node x2 = (app.reflect.Node)o2;

    KeyedCollection y1 = (KeyedCollection)x1.getCollection();
    KeyedCollection y2 = (KeyedCollection)x2.getCollection();
    return y1.getKey(x1).compareTo(
            y2.getKey(x2));
  }
}
