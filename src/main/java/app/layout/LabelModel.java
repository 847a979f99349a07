package app.layout;

import app.geom.Size;
import app.geom.Xform;
import app.view.RoutingFlags;

/**
 * Places a label around or inside its host according to a model value.
 */
public interface LabelModel {

	Object getDefaultValue();

	/**
	 * The value that places a label nearest the given box.
	 */
	Object createValue(Xform box, RoutingFlags host);

	/**
	 * The box, in graph coordinates, of a label of the given size placed by value.
	 */
	Xform getLabelBox(Size size, RoutingFlags host, Object value);
}
