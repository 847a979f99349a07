package app.geom;

import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * An oriented box. The anchor is its lower left corner and up is the unit vector from the bottom
 * to the top side, (0, -1) for an upright box. The bottom side runs from the anchor along
 * (-upY, upX).
 */
public class Xform {
	private double anchorX;
	private double anchorY;
	private final double width;
	private final double height;
	private final double upX;
	private final double upY;

	public Xform(double anchorX, double anchorY, double width, double height, double upX, double upY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.width = width;
		this.height = height;
		this.upX = upX;
		this.upY = upY;
	}
	public double getAnchorX() {
		return anchorX;
	}
	public double getAnchorY() {
		return anchorY;
	}
	public double getWidth() {
		return width;
	}
	public double getHeight() {
		return height;
	}
	public double getUpX() {
		return upX;
	}
	public double getUpY() {
		return upY;
	}
	public void translate(double dx, double dy) {
		anchorX += dx;
		anchorY += dy;
	}
	public Xform translated(double dx, double dy) {
		return new Xform(anchorX + dx, anchorY + dy, width, height, upX, upY);
	}
	private Path2D outline() {
		Path2D.Double path = new Path2D.Double();
		path.moveTo(anchorX, anchorY);
		path.lineTo(anchorX - width * upY, anchorY + width * upX);
		path.lineTo(anchorX - width * upY + height * upX, anchorY + width * upX + height * upY);
		path.lineTo(anchorX + height * upX, anchorY + height * upY);
		path.closePath();
		return path;
	}
	/**
	 * The smallest axis-parallel rectangle around the box.
	 */
	public Rect getBounds() {
		Rectangle2D b = outline().getBounds2D();
		return new Rect(b.getX(), b.getY(), b.getWidth(), b.getHeight());
	}
	/**
	 * Whether the box itself, not its bounds, meets the rectangle grown by epsilon on each side.
	 */
	public static boolean intersects(Xform box, Rect rect, double epsilon) {
		return box.outline().intersects(rect.x - epsilon, rect.y - epsilon,
			rect.width + 2 * epsilon, rect.height + 2 * epsilon);
	}
}
