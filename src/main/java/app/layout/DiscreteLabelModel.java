package app.layout;

import app.geom.Size;
import app.geom.Xform;
import app.view.RoutingFlags;

/**
 * Places a label at one of a set of candidate spots, each an Integer holding one bit. Bits 1 to
 * 128 lie outside the host, scale away from its border; bits 256 to 65536 lie inside it, scale in
 * from its border.
 */
public class DiscreteLabelModel implements LabelModel {

	// Per candidate bit, from 1 up, where the label goes along each axis: 0 before the host, 1
	// inside at its start, 2 centered, 3 inside at its end, 4 after the host.
	private static final int[] HORIZONTAL = {2, 0, 4, 4, 0, 2, 0, 4, 2, 2, 2, 1, 3, 1, 3, 1, 3};
	private static final int[] VERTICAL = {0, 0, 0, 2, 2, 4, 4, 4, 2, 3, 1, 2, 2, 1, 1, 3, 3};

	private final int candidates;
	private double scale;

	public DiscreteLabelModel(int candidates, double scale) {
		this.candidates = candidates;
		this.scale = scale;
	}
	public int getCandidates() {
		return candidates;
	}
	public double getScale() {
		return scale;
	}
	public void setScale(double scale) {
		this.scale = scale;
	}
	public boolean isValidValue(Object value) {
		if (!(value instanceof Integer))
			return false;
		int bit = ((Integer) value).intValue();
		return Integer.bitCount(bit) == 1 && (candidates & bit) != 0;
	}
	public Object getDefaultValue() {
		return new Integer(Integer.lowestOneBit(candidates));
	}
	public Object createValue(Xform box, RoutingFlags host) {
		Size size = new Size(box.getWidth(), box.getHeight());
		Integer best = null;
		double bestDistance = Double.MAX_VALUE;
		for (int index = 0; index < HORIZONTAL.length; index++) {
			if ((candidates & (1 << index)) == 0)
				continue;
			Integer value = new Integer(1 << index);
			Xform b = getLabelBox(size, host, value);
			double distance = Math.hypot(b.getAnchorX() - box.getAnchorX(), b.getAnchorY() - box.getAnchorY());
			if (distance < bestDistance) {
				bestDistance = distance;
				best = value;
			}
		}
		return best;
	}
	public Xform getLabelBox(Size size, RoutingFlags host, Object value) {
		int index = Integer.numberOfTrailingZeros(((Integer) value).intValue());
		double x = host.getX() + offset(HORIZONTAL[index], size.getWidth(), host.getWidth());
		double y = host.getY() + offset(VERTICAL[index], size.getHeight(), host.getHeight());
		return new Xform(x, y + size.getHeight(), size.getWidth(), size.getHeight(), 0, -1);
	}
	// where the label starts along one axis, relative to the host's start
	private double offset(int spot, double labelExtent, double hostExtent) {
		switch (spot) {
			case 0: return -scale - labelExtent;
			case 1: return scale;
			case 2: return (hostExtent - labelExtent) / 2;
			case 3: return hostExtent - scale - labelExtent;
			default: return hostExtent + scale;
		}
	}
}
