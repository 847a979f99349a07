/*
 * Orders two nodes by comparing the keys their KeyedCollection assigns them. Both arguments must
 * be nodes whose collections are KeyedCollection instances, or the casts fail with
 * ClassCastException.
 */
package app.view.tree;

import java.util.Comparator;

import app.view.KeyedCollection;

class NodeComparator implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    app.reflect.Node node1 = (app.reflect.Node)o1;
    app.reflect.Node node2 = (app.reflect.Node)o2;

    KeyedCollection collection1 = (KeyedCollection)node1.getCollection();
    KeyedCollection collection2 = (KeyedCollection)node2.getCollection();
    return collection1.getKey(node1).compareTo(
            collection2.getKey(node2));
  }
}
