package app.layout;

import java.util.Iterator;

import app.geom.Size;
import app.geom.Xform;
import app.reflect.Node;
import app.view.RoutingFlags;
import app.view.ViewGraph;

/**
 * Puts the label on the side of its host that faces away from the hosts at the other ends of the
 * node's edges; with no edges, or no graph or node, below the host. It has no value.
 */
public class EdgeOppositeLabelModel implements LabelModel {
	private final ViewGraph graph;
	private final Node node;

	public EdgeOppositeLabelModel(ViewGraph graph, Node node) {
		this.graph = graph;
		this.node = node;
	}
	public Object getDefaultValue() {
		return null;
	}
	public Object createValue(Xform box, RoutingFlags host) {
		return null;
	}
	public Xform getLabelBox(Size size, RoutingFlags host, Object value) {
		// the summed direction from this host's center to the other ends' centers
		double dx = 0, dy = 0;
		if (graph != null && node != null) {
			for (Iterator i = graph.neighbours(node).iterator(); i.hasNext();) {
				RoutingFlags other = graph.getHost((Node) i.next());
				if (other != null) {
					dx += other.getX() + other.getWidth() / 2 - host.getX() - host.getWidth() / 2;
					dy += other.getY() + other.getHeight() / 2 - host.getY() - host.getHeight() / 2;
				}
			}
		}
		double w = size.getWidth(), h = size.getHeight();
		double x = host.getX() + (host.getWidth() - w) / 2;
		double y = host.getY() + host.getHeight();
		if (Math.abs(dx) > Math.abs(dy)) {
			x = dx > 0 ? host.getX() - w : host.getX() + host.getWidth();
			y = host.getY() + (host.getHeight() - h) / 2;
		}
		else if (dy > 0) {
			y = host.getY() - h;
		}
		return new Xform(x, y + h, w, h, 0, -1);
	}
}
