// Stand-in of the Bukkit server API (the host), not the real one.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file read by dotted paths; a path it lacks is read from its defaults. */
public class FileConfiguration {

    private final Object root;
    private final FileConfiguration defaults;

    public FileConfiguration(InputStream stream, FileConfiguration defaults) {
        this.root = stream == null ? null : new Yaml().load(stream);
        this.defaults = defaults;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value != null || defaults == null ? value : defaults.get(path);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** A value that is no boolean reads as the default's, else false. */
    public boolean getBoolean(String path) {
        Object value = get(path);
        if (!(value instanceof Boolean) && defaults != null) {
            value = defaults.get(path);
        }
        return value instanceof Boolean && (Boolean) value;
    }
}
