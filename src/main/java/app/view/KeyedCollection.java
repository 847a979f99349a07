package app.view;

import app.reflect.Node;
import app.reflect.NodeCollection;

/**
 * A collection whose nodes are keyed by their names.
 */
public class KeyedCollection extends NodeCollection {

	KeyedCollection(Node owner) {
		super(owner);
	}
	public String getKey(Node node) {
		return node.getName();
	}
}
