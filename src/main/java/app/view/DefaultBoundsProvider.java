package app.view;

class DefaultBoundsProvider implements BoundsProvider {
	private final byte mode;

	DefaultBoundsProvider(byte mode) {
		this.mode = mode;
	}
}
