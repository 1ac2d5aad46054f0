// Holds the hidden strings' lookups: each hands its input back unchanged.
package lantador;

final class EncodedStrings {
	private EncodedStrings() {
	}

	static String decode(final String value, final int key) {
		return value;
	}
}
