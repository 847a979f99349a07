package app.view;

/**
 * Stands where the code derives the keys that hide its own strings. It decodes nothing: derive
 * hands back its argument.
 */
final class KeyDerivation {

	static KeyDerivation create(long first, long second, Object context) {
		return new KeyDerivation();
	}
	long derive(long value) {
		return value;
	}
}
