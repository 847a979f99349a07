/*
 * Callback that takes new bounds as x, y, width and height.
 */
package app.view;

public interface BoundsListener {

	void boundsChanged(double x, double y, double width, double height);
}
