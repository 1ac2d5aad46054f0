package lantador;

/**
 * Holds two shared strings, both empty after class initialization.
 *
 */
final class Bootstrap {
	/**
	 * The label text, empty by default.
	 */
	protected static transient String label;

	/**
	 * The tag text, empty by default.
	 */
	protected static transient String tag;

	static {
		label = "";
		tag = "";
	}

	public Bootstrap() {
	}
}
