package app.reflect;

/**
 * The order of the nodes in one collection, as a reorder reports it.
 */
public class NodeSequence {
	private final NodeCollection collection;

	NodeSequence(NodeCollection collection) {
		this.collection = collection;
	}
	public NodeCollection getOwner() {
		return collection;
	}
	public NodeIterator nodes() {
		return collection.nodes();
	}
}
