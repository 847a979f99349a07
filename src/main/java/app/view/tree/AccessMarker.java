package app.view.tree;

/**
 * Marks the constructor of TreeChangeDispatcher that TableProvider calls.
 */
class AccessMarker {
}
