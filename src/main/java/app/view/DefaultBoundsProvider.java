package app.view;

/**
 * Nothing asks a bounds provider for anything yet, so the mode it is made with is not kept.
 */
class DefaultBoundsProvider implements BoundsProvider {

	DefaultBoundsProvider(byte mode) {
	}
}
