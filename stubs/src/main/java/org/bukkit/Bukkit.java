// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;

/**
 * Calls here read static standin.Server fields directly; unlike Bukkit, no server has to be set
 * first.
 */
public final class Bukkit {

    public static ScoreboardManager getScoreboardManager() {
        return Server.Board::new;
    }

    public static PluginManager getPluginManager() {
        return Server.PLUGINS;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return Server.ONLINE.values();
    }
}
