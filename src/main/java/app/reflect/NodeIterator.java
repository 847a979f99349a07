/*
 * Walks an array copied from a node list when made: call hasNext before each current, then
 * advance.
 */
package app.reflect;

import java.util.List;

/**
 * Walks a snapshot of a collection's nodes.
 */
public class NodeIterator {
	private final Object[] nodes;
	private int index;

	NodeIterator(List nodes) {
		this.nodes = nodes.toArray();
	}
	public boolean hasNext() {
		return index < nodes.length;
	}
	public Node current() {
		return (Node) nodes[index];
	}
	public void advance() {
		index++;
	}
}
