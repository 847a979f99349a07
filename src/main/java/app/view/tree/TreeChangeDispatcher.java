/*
 * Turns model structure changes into Swing TreeModelEvents for the listeners held by a
 * TableProvider. handleChange switches on the change type. Single insertions, removals and
 * unsorted edits each become one event, while edits in a sorted view and reordered child sequences
 * become removals followed by reinsertions. Each event either fires at once or, while batchDepth
 * is above zero, waits in pendingEvents until the outermost batch closes. Calls into the provider
 * are interleaved with index lookups, so the order of detach, index computation and cache removal
 * decides which indices get reported.
 */
package app.view.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Dispatches structure changes as Swing {@link TreeModelEvent} instances.
 *
 * <p>Events arriving while a batch is open are queued. When a batch closes with
 * more than one pending event, a single {@code treeStructureChanged} event is fired
 * for the closest collection enclosing all of them; for batches larger than 500
 * events the whole tree is reported as changed from the root.
 *
 * @see TableProvider
 */
 class TreeChangeDispatcher implements StructureChangeListener
 {
   /**
    * Supplies the model used for paths, the node cache, the listener list, the sorting state and
    * the child index lookups.
    */
   private final TableProvider provider;

   // queued PendingEvent kinds: 0 removed, 1 inserted, 2 changed
   private List pendingEvents;

   /**
    * Counts the batches currently open: type 10 raises it and type 11 lowers it. Events fire
    * immediately, and the queue is flushed, only when it is zero.
    */
   private int batchDepth;

   /**
    * Allocates the empty queue; the package constructor delegates here.
    */
   private TreeChangeDispatcher(TableProvider provider)
   {
      this.provider = provider;
      pendingEvents = new ArrayList();
   }

   TreeChangeDispatcher(TableProvider provider, AccessMarker marker)
   {
      this(provider);
   }

   /**
    * Each branch builds its events from the parent path of the affected node. Change types with no
    * case are ignored.
    */
   public void handleChange(StructureChange change)
   {
      switch (change.getType())
      {
         // Type 0 reports the target as inserted at the index the provider computes for it, either
         // firing now or queuing as an insertion.
         case 0:
            app.reflect.Node node = (app.reflect.Node) change.getTarget();
            Object[] parentPath = provider.model.getPathToRoot(node);
            TreeModelEvent event = new TreeModelEvent(
               this, parentPath,
               new int[] {TableProvider.insertIndex(provider, node)},
               new Object[] {node});
            if (batchDepth==0) {
              fireNodesInserted(event);
            }
            else {
              pendingEvents.add(new PendingEvent(event, (byte) 1));
            }
            break;
         // Type 1 reports the target as removed, then evicts it from the provider's cache once its
         // index is known.
         case 1:
            node = (app.reflect.Node) change.getTarget();
            parentPath = provider.model.getPathToRoot(node);
            event = new TreeModelEvent(
               this, parentPath,
               new int[] {TableProvider.removeIndex(provider, node)}, // must get index before the node leaves the cache
               new Object[] {node});
            provider.nodeCache.remove(node);
            if (batchDepth==0) {
              fireNodesRemoved(event);
            }
            else {
              pendingEvents.add(new PendingEvent(event, (byte) 0));
            }
            break;
         // Type 4 is handled exactly like type 2 in a sorted view; in an unsorted view it is
         // dropped.
         case 4:
            if (!TableProvider.isSorted(provider)) {
              return;
            }
            // fall through
         case 2:
            node = (app.reflect.Node) change.getTarget();
            parentPath = provider.model.getPathToRoot(node);

            // Unsorted, the node keeps its position, so a single changed event at its current
            // index is enough.
            if (!TableProvider.isSorted(provider))
            {
              event = new TreeModelEvent(
                 this, parentPath,
                 new int[] {TableProvider.indexOf(provider, node)},
                 new Object[] {node});
              if (batchDepth==0) {
                fireNodesChanged(event);
              }
              else {
                pendingEvents.add(new PendingEvent(event, (byte) 2));
              }
              break;
            }

            // in a sorted view the node may move: remove it and insert it again
            provider.detach(node);
            // The removal index is taken after detach, and the insertion index after the removal
            // event is built, so the two events may carry different indices.
            event = new TreeModelEvent(
               this, parentPath,
               new int[] {TableProvider.removeIndex(provider, node)},
               new Object[] {node});
            if (batchDepth==0) {
              fireNodesRemoved(event);
            }
            else {
              pendingEvents.add(new PendingEvent(event, (byte) 0));
            }
            event = new TreeModelEvent(
               this, parentPath,
               new int[] {TableProvider.insertIndex(provider, node)},
               new Object[] {node});
            if (batchDepth==0) {
              fireNodesInserted(event);
              // Outside a batch the provider refreshes right after the reinsertion; inside a
              // batch, the closing type 11 refreshes once instead.
              provider.refresh();
            }
            else {
              pendingEvents.add(new PendingEvent(event, (byte) 1));
            }
            break;
         case 3:
         case 8:
            // children were reordered: remove them all, then insert them again in their new order
            app.reflect.NodeSequence sequence = (app.reflect.NodeSequence)change.getTarget();
            // Removal events use getPath on the change owner, while the insertions below use the
            // path to root of the sequence owner.
            parentPath = provider.model.getPath(change.getOwner(), true);
            app.reflect.NodeIterator itr = sequence.nodes();
            while (itr.hasNext()) {
              app.reflect.Node child = itr.current();
              // Each child is detached before its removal index is taken, and every child's
              // removal is issued before any reinsertion.
              provider.detach(child);
              event = new TreeModelEvent(
                 this, parentPath,
                 new int[] {TableProvider.removeIndex(provider, child)},
                 new Object[] {child});
              if (batchDepth==0) {
                fireNodesRemoved(event);
              }
              else {
                pendingEvents.add(new PendingEvent(event, (byte) 0));
              }
              itr.advance();
            }

            parentPath = provider.model.getPathToRoot(sequence.getOwner());
            itr = sequence.nodes();
            while (itr.hasNext()) {
              app.reflect.Node child = itr.current();

              event = new TreeModelEvent(
                 this, parentPath,
                 new int[] {TableProvider.insertIndex(provider, child)},
                 new Object[] {child});
              if (batchDepth==0) {
                fireNodesInserted(event);
                provider.refresh();
              }
              else {
                pendingEvents.add(new PendingEvent(event, (byte) 1));
              }
              // A reinserted child that has children also gets insert events for its whole
              // subtree.
              if (provider.model.hasChildren(child)) {
                // recursively add descendants
                queueSubtree(child);
              }
              itr.advance();
            }
            break;
         // Batches nest: an inner close only lowers the count, and pending events are handled when
         // the count returns to zero.
         case 10:
            batchDepth++;
            break;
         case 11:
            batchDepth--;
            if (batchDepth!=0) {
              break;
            }
            // Example: closing with 3 queued events fires one structure-changed event for their
            // common collection, and 501 events report the root. With 0 or 1 queued, the queued
            // event, if there is one, fires as recorded.
            if (pendingEvents.size()>1)
            {
              if (pendingEvents.size()>500) {
                fireStructureChanged(new TreeModelEvent(this, new Object[] {provider.getRoot()}));
              }
              else {
                // find the closest collection enclosing all pending events
                app.reflect.NodeCollection common = null;
                for (int i=0, size=pendingEvents.size(); i<size; i++) {
                  // An event's tree path is its parent path, so its last component is the parent
                  // whose collection joins the common-ancestor search. A parent that is not a node
                  // forces the root collection.
                  Object last = ((PendingEvent) pendingEvents.get(i)).event.getTreePath().getLastPathComponent();
                  if (!(last instanceof app.reflect.Node)) {
                    common = provider.model.rootCollection();
                    break;
                  }
                  app.reflect.NodeCollection collection = ((app.reflect.Node) last).getCollection();
                  // Null collections are skipped; if every collection is null, common stays null
                  // and the root is reported.
                  if (common==null) {
                    common = collection;
                  }
                  else if (collection!=null) {
                    common = provider.model.commonAncestor(common, collection);
                  }
                }
                if (common!=null) {
                  TreePath path = new TreePath(provider.model.getPathToRoot(common));
                  fireStructureChanged(new TreeModelEvent(this, path));
                }
                else {
                  fireStructureChanged(new TreeModelEvent(this, new Object[] {provider.getRoot()}));
                }
              }
            }
            else {
              for (int i=0, size=pendingEvents.size(); i<size; i++) {
                ((PendingEvent) pendingEvents.get(i)).fire(provider.listeners);
              }
            }
            // Every outermost close empties the queue and refreshes the provider, even when
            // nothing was queued.
            pendingEvents.clear();
            provider.refresh();
            break;
         default:
      }
   }

   // fires or queues insert events for all descendants of the given node
   private void queueSubtree(app.reflect.Node rootNode)
   {
     // Walks the child collection in preorder, indexing each child with indexOf and recursing
     // before advancing, so a parent's insert event always precedes those of its descendants.
     // Recursion depth equals subtree depth.
     app.reflect.NodeCollection collection = provider.model.childCollection(rootNode);
     Object[] parentPath = provider.model.getPathToRoot(collection);
     TreeModelEvent event;
     app.reflect.NodeIterator childItr = collection.nodes();
     while (childItr.hasNext())
     {
       app.reflect.Node child = childItr.current();
       event = new TreeModelEvent(
          this, parentPath,
          new int[] {TableProvider.indexOf(provider, child)},
          new Object[] {child});
       if (batchDepth==0) {
         fireNodesInserted(event);
       }
       else {
         pendingEvents.add(new PendingEvent(event, (byte) 1));
       }
       if (provider.model.hasChildren(child)) {
         // recursively add descendants
         queueSubtree(child);
       }
       childItr.advance();
     }
   }

  /**
   * All four fire methods follow one pattern. A null or empty listener list fires nothing;
   * otherwise listeners are copied into an array and called in list order, so the loop runs over
   * that snapshot.
   */
  private void fireNodesInserted(TreeModelEvent treeEvent)
  {
    if (provider.listeners!=null && !provider.listeners.isEmpty())
    {
      TreeModelListener [] changeArray = new TreeModelListener[provider.listeners.size()];
      provider.listeners.toArray(changeArray);
      for(int i=0; i<changeArray.length; i++) {
        changeArray[i].treeNodesInserted(treeEvent);
      }
    }
  }
  private void fireNodesChanged(TreeModelEvent treeEvent)
  {
    if (provider.listeners!=null && !provider.listeners.isEmpty())
    {
      TreeModelListener [] changeArray = new TreeModelListener[provider.listeners.size()];
      provider.listeners.toArray(changeArray);
      for(int i=0; i<changeArray.length; i++) {
        changeArray[i].treeNodesChanged(treeEvent);
      }
    }
  }
  private void fireNodesRemoved(TreeModelEvent treeEvent)
  {
    if (provider.listeners!=null && !provider.listeners.isEmpty())
    {
      TreeModelListener [] changeArray = new TreeModelListener[provider.listeners.size()];
      provider.listeners.toArray(changeArray);
      for(int i=0; i<changeArray.length; i++) {
        changeArray[i].treeNodesRemoved(treeEvent);
      }
    }
  }
  /**
   * Used only when a batch closes with more than one pending event.
   */
  private void fireStructureChanged(TreeModelEvent treeEvent)
  {
    if (provider.listeners!=null && !provider.listeners.isEmpty())
    {
      TreeModelListener [] changeArray = new TreeModelListener[provider.listeners.size()];
      provider.listeners.toArray(changeArray);
      for(int i=0; i<changeArray.length; i++) {
        changeArray[i].treeStructureChanged(treeEvent);
      }
    }
  }

}
