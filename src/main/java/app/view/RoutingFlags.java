package app.view;

import app.reflect.Node;

/**
 * The host of a node's labels: the node's box in graph coordinates, and whom to tell where its
 * labels lie.
 */
public class RoutingFlags {
	static boolean enabled = false;

	final Node node;
	double x;
	double y;
	double width;
	double height;
	private BoundsListener boundsListener;

	RoutingFlags(Node node, double x, double y, double width, double height) {
		this.node = node;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	public Node getNode() {
		return node;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getWidth() {
		return width;
	}
	public double getHeight() {
		return height;
	}
	/**
	 * Hands the label's bounds to the bounds listener.
	 */
	public void labelChanged(Label label) {
		label.syncHost();
	}
	public BoundsListener getBoundsListener() {
		return boundsListener;
	}
	public void setBoundsListener(BoundsListener boundsListener) {
		this.boundsListener = boundsListener;
	}
}
