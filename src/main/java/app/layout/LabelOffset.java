package app.layout;

import java.awt.geom.Point2D;

/**
 * The value of a FreeLabelModel: the label's upper left corner relative to the host's.
 */
public class LabelOffset extends Point2D.Double {

	public LabelOffset(double x, double y) {
		super(x, y);
	}
}
