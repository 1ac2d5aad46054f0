// Holds the hidden strings' lookups: each hands its input back unchanged.
package lantador;

final class Decoder {
	private Decoder() {
	}

	static String lookup(final String value, final int key) {
		return value;
	}
}
