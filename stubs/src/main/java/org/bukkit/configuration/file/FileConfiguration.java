// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    final YamlConfigurationOptions options = new YamlConfigurationOptions();
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    private Object get(String path) {
        // Paths are flat keys here; Bukkit splits them at dots into nested sections.
        return values.getOrDefault(path, defaults.get(path));
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void setDefaults(FileConfiguration config) {
        defaults.putAll(config.values);
    }

    public void save(File file) throws IOException {
        Map<String, Object> data = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
        data.putAll(values);
        // No parent folders are made, unlike Bukkit's save.
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(data, writer);
        }
    }
}
