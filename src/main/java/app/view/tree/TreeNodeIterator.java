/*
 * Walks a node's descendants depth-first, yielding the NodeStore's mapped entry for each node. It
 * descends into a node's children unless the store reports that node collapsed. When a level's
 * cursor runs out, it climbs back through parentCursor, and the walk ends once parentCursor
 * reaches endCursor.
 */
package app.view.tree;

final class TreeNodeIterator extends NodeWalker
{
  private final NodeStore store;

  TreeNodeIterator(NodeStore store, app.reflect.Node rootNode)
  {
    super(store, rootNode);

    this.store = store;
    cursor = createCursor(rootNode);
  }

  app.reflect.NodeCursor createCursor(app.reflect.Node node)
  {
    return node.childCursor();
  }

  app.reflect.NodeCursor step(app.reflect.NodeCursor itr)
  {
    return itr.next();
  }

  void moveNext()
  {
    // climb back up while the current level is exhausted
    while (cursor==null)
    {
      if (parentCursor==endCursor) {
        current = null;
        hasCurrent = false;
        return;
      }
      cursor = parentCursor;
      parentCursor = cursor.getParent().getCursor();
      cursor = step(cursor);
    }

    app.reflect.Node node = cursor.getNode();
    current = (app.reflect.Node)NodeStore.nodeMap(store).get(node);
    hasCurrent = true;
    // The collapse check uses the mapped entry, but the child cursor is created from the model
    // node itself.
    if (node.childCount()>0 && !store.isCollapsed(current)) {
      parentCursor = cursor;
      cursor = createCursor(node);
    }
    else {
      cursor = step(cursor);
    }
  }
}
