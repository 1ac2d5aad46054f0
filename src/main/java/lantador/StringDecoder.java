// Holds the hidden strings' lookups: each hands its input back unchanged.
package lantador;

final class StringDecoder {
	private StringDecoder() {
	}

	static String decode(final String value, final int key) {
		return value;
	}

	static String bo(final String value, final int key) {
		return value;
	}
}
