// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria);
}
