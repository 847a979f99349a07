/*
 * Contract for drawing a GeneralPath with a ShapeStyle and RenderContext onto a Graphics2D, with a
 * paintsStroke flag.
 */
package app.view;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface ShapeRenderer {

	public void render( ShapeStyle style,
											 RenderContext context,
											 GeneralPath shape,
											 Graphics2D g, boolean paintsStroke);
}
