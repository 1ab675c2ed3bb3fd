// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private FileConfiguration config;

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File("plugins/" + jar("plugin.yml").getString("name"), "config.yml"));
            // A jar without config.yml throws here; Bukkit then simply sets no defaults.
            config.setDefaults(jar("config.yml"));
        }
        return config;
    }

    private YamlConfiguration jar(String name) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/" + name)));
    }
}
