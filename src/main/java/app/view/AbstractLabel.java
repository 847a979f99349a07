package app.view;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.geom.Rect;
import app.geom.Size;
import app.geom.Xform;

/**
 * The base of a label: its text, its size and its box relative to the host, recalculated when
 * asked for after an update.
 */
public abstract class AbstractLabel {
	byte state;
	byte modelType;
	byte positionCode;
	byte anchor;
	Xform box;
	double width;
	double height;
	String text;
	// the configuration applied by ConfigurationManager, or null for the label's own registry
	TypeRegistry configuration;
	private boolean dirty = true;

	public abstract void setMode(byte mode);
	public abstract void setPosition(byte pos);
	public abstract byte getPositionCode();
	public abstract Xform getScreenBounds();
	public abstract void updateBounds();
	abstract void refreshOwner();
	abstract TypeRegistry getRegistry();

	public void setAnchor(byte anchor) {
		this.anchor = anchor;
	}
	public byte getMode() {
		return modelType;
	}
	public void copyFrom(AbstractLabel o) {
		setText(o.getText());
		anchor = o.anchor;
		state = o.state;
		setMode(o.getMode());
	}
	/**
	 * Moves the label so that its upper left corner lies at (x, y) from the host's.
	 */
	public void setRelativePosition(double x, double y) {
		box = new Xform(x, y + height, width, height, 0, -1);
	}
	public void update() {
		dirty = true;
		refreshOwner();
		notifyChanged();
	}
	public void notifyChanged() {
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
		update();
	}
	public double getWidth() {
		return width;
	}
	public double getHeight() {
		return height;
	}
	public void setOrientedBox(Xform box) {
		this.box = box;
	}
	public Xform getOrientedBox() {
		if (dirty)
			recalculate();
		return box;
	}
	public Rect getBoundingBox() {
		return getScreenBounds().getBounds();
	}
	public boolean isDirty() {
		return dirty;
	}
	public void recalculate() {
		TypeRegistry registry = configuration != null ? configuration : getRegistry();
		Size size = ((Layout) registry.lookup(Layout.class)).getSize(this);
		width = size.getWidth();
		height = size.getHeight();
		updateBounds();
		dirty = false;
	}
	public boolean isEdgeOpposite() {
		return false;
	}
	public void writeState(ObjectOutputStream out) throws IOException {
		out.writeUTF(text);
		out.writeByte(modelType);
		out.writeByte(getPositionCode());
	}
	public void readState(ObjectInputStream in) throws IOException, ClassNotFoundException {
		setText(in.readUTF());
		setMode(in.readByte());
		setPosition(in.readByte());
	}
}
