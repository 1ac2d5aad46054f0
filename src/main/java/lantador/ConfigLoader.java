package lantador;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Handles the configuration file.
 *
 */
final class ConfigLoader {
	/**
	 * The plugin main class.
	 */
	private final transient LantaDor plugin;

	/**
	 * The loaded configuration.
	 */
	@ItemMarker
	private transient YamlConfiguration config;

	/**
	 * The messages.
	 */
	private static transient String[] messages;

	static {
		initMessages();
	}

	/**
	 * Accesses the configuration.
	 *
	 * @return      The configuration. May be null if the configuration could
	 *              not be loaded.
	 */
	@ItemMarker
	public final YamlConfiguration getConfig() {
		return config;
	}

	/**
	 * Loads the configuration file.
	 *
	 * @return      "this" instance for chaining.
	 */
	public final ConfigLoader loadConfig() {
		final File file = new File(
				plugin.getDataFolder(), messages[0]);
		final Logger logger = this.plugin.getLogger();
		final YamlConfiguration config;

		try {
			if (!file.exists()) {
				this.plugin.saveResource(messages[1], false);
			}

			config = YamlConfiguration
					.loadConfiguration(file);
			this.config = config;
			for (final ConfigKey key : ConfigKey.values()) {
				final String path = key.getPath();
				final String def = key.getValue();
				if (def != null) {
					final String value = config
							.getString(path, null);
					if (value != null) {
						key.setValue(config.getString(path, def));
						if (!value.isEmpty()) {
							config.set(path, value);
						}
					} else {
						config.set(path, def.replace('\u00A7', '&'));
					}
				}
			}
		} catch (final Exception e) {
			logger.severe(messages[2]);
			if (file.exists()) {
				logger.severe(messages[3]);
				logger.severe(messages[4]);
			} else {
				logger.severe(String.format(messages[5], file
						.getParentFile().getAbsolutePath()));
			}
			logger.severe(messages[6]);
			e.printStackTrace();
			return this;
		}

		try {
			config.save(file);
		} catch (final Exception e) {
			logger.severe(messages[7]);
			e.printStackTrace();
			return this;
		}
		return this;
	}

	/**
	 * Creates a new instance.
	 *
	 * @param plugin        The plugin main class.
	 */
	public ConfigLoader(final LantaDor plugin) {
		this.plugin = plugin;
	}

	/**
	 * Initializes the messages.
	 */
	private static final void initMessages() {
		messages = new String[] {
				StringDecoder.decode("", -2097007685),
				StringDecoder.decode("", -823360693),
				StringDecoder.decode("", -65696534),
				StringDecoder.decode("", -786728391),
				StringDecoder.decode("", 1527257620),
				StringDecoder.decode("", -938751733),
				StringDecoder.decode("", 2140965349),
				StringDecoder.decode("", -1325588592),};
	}
}
