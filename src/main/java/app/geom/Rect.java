package app.geom;

import java.awt.geom.Rectangle2D;

/**
 * An axis-parallel rectangle in graph coordinates.
 */
public class Rect extends Rectangle2D.Double {

	public Rect(double x, double y, double width, double height) {
		super(x, y, width, height);
	}
}
