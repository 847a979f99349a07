/*
 * Measures a label's text in one fixed plain 12-point Dialog font and returns that width and
 * height as the label's size.
 */
package app.view;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import app.geom.Size;

/**
 * Sizes a label to its text.
 */
class DefaultLayout implements Layout {
	private static final Font FONT = new Font("Dialog", Font.PLAIN, 12);
	/**
	 * The null transform means identity, and fractional metrics are on, so sizes can be
	 * fractional.
	 */
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	public Size getSize(AbstractLabel label) {
		Rectangle2D bounds = FONT.getStringBounds(label.getText(), CONTEXT);
		return new Size(bounds.getWidth(), bounds.getHeight());
	}
}
