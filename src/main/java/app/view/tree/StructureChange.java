package app.view.tree;

/**
 * One change of a graph's structure: 0 inserted, 1 removed, 2 changed and 3 reordered, with 10
 * and 11 opening and closing an update.
 */
public class StructureChange {
	private final int type;
	private final Object target;
	private final Object owner;

	public StructureChange(int type, Object target, Object owner) {
		this.type = type;
		this.target = target;
		this.owner = owner;
	}
	public int getType() {
		return type;
	}
	public Object getTarget() {
		return target;
	}
	public Object getOwner() {
		return owner;
	}
}
