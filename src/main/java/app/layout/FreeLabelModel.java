package app.layout;

import app.geom.Size;
import app.geom.Xform;
import app.view.RoutingFlags;

/**
 * Places a label anywhere: the value is a LabelOffset of its upper left corner from the host's.
 */
public class FreeLabelModel implements LabelModel {

	public Object getDefaultValue() {
		return new LabelOffset(0, 0);
	}
	public Object createValue(Xform box, RoutingFlags host) {
		return new LabelOffset(box.getAnchorX() + box.getHeight() * box.getUpX() - host.getX(),
			box.getAnchorY() + box.getHeight() * box.getUpY() - host.getY());
	}
	public Xform getLabelBox(Size size, RoutingFlags host, Object value) {
		LabelOffset offset = (LabelOffset) value;
		return new Xform(host.getX() + offset.x, host.getY() + offset.y + size.getHeight(),
			size.getWidth(), size.getHeight(), 0, -1);
	}
}
