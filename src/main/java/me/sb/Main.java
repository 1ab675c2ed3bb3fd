/*
 * Builds the three shared objects in order, since PlayerManager's constructor hands itself to
 * Methids, then registers all three as listeners and creates the data folders on enable.
 */
package me.sb;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    
    Methids ms = new Methids(this);
    PlayerManager pm = new PlayerManager(this, ms);
    Events e = new Events(this, ms, pm);
    
    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(ms, this);
        Bukkit.getPluginManager().registerEvents(pm, this);
        Bukkit.getPluginManager().registerEvents(e, this);
        pm.Setup();
    }
}
