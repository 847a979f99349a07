package app.view;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Shows a graph on a canvas around a center point at a zoom factor. It paints nothing of its own
 * yet.
 */
public class GraphView {
	private final JComponent canvas = new JPanel();
	private double centerX;
	private double centerY;
	private double zoom = 1;

	public GraphView(ViewGraph graph) {
		graph.views.add(this);
	}
	public Point2D getCenter() {
		return new Point2D.Double(centerX, centerY);
	}
	public void setCenter(double x, double y) {
		centerX = x;
		centerY = y;
	}
	public double getZoom() {
		return zoom;
	}
	public void setZoom(double zoom) {
		this.zoom = zoom;
	}
	public JComponent getCanvasComponent() {
		return canvas;
	}
	public void updateView() {
		canvas.repaint();
	}
}
