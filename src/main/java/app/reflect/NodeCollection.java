package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of one node, or the top level of a graph when owner is null.
 */
public class NodeCollection {
	public final Node owner;
	final List list = new ArrayList();

	protected NodeCollection(Node owner) {
		this.owner = owner;
	}
	public NodeIterator nodes() {
		return new NodeIterator(list);
	}
}
