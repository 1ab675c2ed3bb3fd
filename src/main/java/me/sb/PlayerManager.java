/*
 * Stores each player's name, health, kills and deaths in a YAML file named by the player's UUID
 * under plugins/CS/PlayerData. Every read and write reloads the file from disk, and each write
 * saves at once, so no counts are held in memory. Setup must create the folders before
 * CreatePlayer can make a file there.
 */
package me.sb;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PlayerManager implements Listener {
    
    public Main Main;
    public Methids m;
    public int Kills;
    
    public PlayerManager(Main main, Methids ms) {
        this.Main = main;
        this.m = ms;
        this.Kills = ms.Kills;
        // Completes the link Methids needs, since Methids is built before this object.
        ms.pm = this;
    }
    
    public void Setup() {
        File mainD = new File("plugins/CS");
        if(!mainD.exists()) {
            mainD.mkdirs();
        }
        File PD = new File("plugins/CS/PlayerData");
        if(!PD.exists()) {
            PD.mkdirs();
        }
        // This path is absolute, so it points at the filesystem root rather than the server
        // folder.
        File configD = new File("/config");
        if(!configD.exists()) {
            configD.mkdirs();
        }
    }
    
    public void CreatePlayer(Player p) {
        File f = new File("plugins/CS/PlayerData/" + p.getUniqueId() + ".yml");
        if(!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
        yml.addDefault("Name", p.getName());
        yml.addDefault("Health", p.getHealth());
        yml.addDefault("Kills", 0);
        yml.addDefault("Deaths", 0);
        // Defaults fill only keys that are missing, so a returning player's saved counts survive.
        yml.options().copyDefaults(true);
        save(yml, f);
    }
    
    public int getKills(Player p) {
        File f = new File("plugins/CS/PlayerData/" + p.getUniqueId() + ".yml");
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
        // A missing key yields 0.
        return yml.getInt("Kills");
    }
    
    public int getHealth(Player p) {
        File f = new File("plugins/CS/PlayerData/" + p.getUniqueId() + ".yml");
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
        // getInt truncates the stored decimal, so 19.5 reads as 19.
        return yml.getInt("Health");
    }
    
    public int getDeaths(Player p) {
        File f = new File("plugins/CS/PlayerData/" + p.getUniqueId() + ".yml");
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
        return yml.getInt("Deaths");
    }
    
    public void setKills(Player p, int Kills) {
        set(p, "Kills", Kills);
    }
    
    public void setDeaths(Player p, int Deaths) {
        set(p, "Deaths", Deaths);
    }
    
    void set(Player p, String key, int value) {
        File f = new File("plugins/CS/PlayerData/" + p.getUniqueId() + ".yml");
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
        // Each call loads, changes one key and saves the whole file, so two updates mean two full
        // reads and writes.
        yml.set(key, value);
        save(yml, f);
    }
    
    void save(YamlConfiguration yml, File f) {
        try {
            yml.save(f);
        } catch (IOException e) {
            // Failures are only printed, so callers cannot tell that a save was lost.
            e.printStackTrace();
        }
    }
}
