package lantador;

/**
 * The configuration keys, with their defaults.
 */
enum ConfigKey {
	REACH_DISTANCE("reach-distance", "5"),
	PICKUP_DISTANCE("pickup-distance", "1.5"),
	TELEPORT_ON_USE("teleport-on-use", "false"),
	GIVE_ON_USE("give-on-use", "true"),
	TRANSPARENT_BLOCKS("transparent-blocks", "AIR");

	/**
	 * The path in the configuration file.
	 */
	private final transient String path;

	/**
	 * The configured value, or the default.
	 */
	private transient String value;

	ConfigKey(final String path, final String value) {
		this.path = path;
		this.value = value;
	}

	public final String getPath() {
		return path;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(final String value) {
		this.value = value;
	}
}
