// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.scoreboard.Scoreboard;

public interface Player {
    String getName();
    UUID getUniqueId();
    double getHealth();
    Player getKiller();
    void setScoreboard(Scoreboard board);
}
