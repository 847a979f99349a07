package app.view;

import app.geom.Size;

/**
 * Sizes a label.
 */
interface Layout {

	Size getSize(AbstractLabel label);
}
