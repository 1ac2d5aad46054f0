// Stand-in for the Bukkit server API: flat key-value settings kept in a YAML file, read and
// written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keys are flat here: a dotted path is one top-level key, while Bukkit splits it on dots into
 * nested sections.
 */
public final class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** Reads the file; a missing or unreadable file is logged and gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(final File file) {
        final YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            final Object loaded = new Yaml().load(reader);
            if (loaded instanceof Map<?, ?> map) {
                map.forEach((key, value) -> config.values.put(String.valueOf(key), value));
            }
        } catch (final IOException | RuntimeException e) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }

    public String getString(final String path, final String def) {
        final Object value = values.get(path);
        return value == null ? def : String.valueOf(value);
    }

    public void set(final String path, final Object value) {
        values.put(path, value);
    }

    public void save(final File file) throws IOException {
        final DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Unlike Bukkit, the parent folders are not created first.
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(values, writer);
        }
    }
}
