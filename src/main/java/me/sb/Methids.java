/*
 * Reads sidebar text from the plugin config and redraws each online player's scoreboard, filling
 * placeholders with that player's name, health and kill count read through PlayerManager.
 */
package me.sb;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Methids implements Listener {

    public Main plugin;
    public int Kills;
    public FileConfiguration config;
    PlayerManager pm;
    
    public Methids(Main main) {
        this.plugin = main;
        this.config = plugin.getConfig();
        // main.pm is still unset when Main builds this object first; PlayerManager's constructor
        // then assigns pm.
        this.pm = main.pm;
    }
    
    public String getTitle() {
        return config.getString("Title");
    }
    
    public String getLine1() {
        return config.getString("Line1");
    }
    
    public String getLine2() {
        return config.getString("Line2");
    }
    
    public String getLine3() {
        return config.getString("Line3");
    }
    
    public boolean getEnabled() {
        // Only the exact string "true" gives true.
        if(config.getString("enabled").equals("true")) {
            return true;
        }else {
            return false;
        }
    }
    
    public String getLine(String Line, Player p, String Kills, String Health) {
        // Placeholders are case-sensitive; for example "[Kills] kills" with Kills "3" becomes "3
        // kills".
        return Line.replace("[player]", p.getName()).replace("[Kills]", Kills).replace("[Health]", Health);
    }
    
    /**
     * Builds a new board for each online player on every call, so it must run again after any
     * change.
     */
    public void UpdateScoreboard() {
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        
        for(Player player : Bukkit.getOnlinePlayers()) {
            Scoreboard board = manager.getNewScoreboard();
            
            Objective objective = board.registerNewObjective("test", "dummy");
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
            objective.setDisplayName(getTitle());
            
            player.setScoreboard(board);
            String kills = Integer.toString(pm.getKills(player));
            // The cast drops the fraction, so 19.5 health shows as 19.
            String Health = Integer.toString((int) player.getHealth());
            // Scores count down from the list size so the first configured line sits at the top:
            // three lines get 3, 2 and 1.
            int i = config.getStringList("Lines").size();
            for(String Line : config.getStringList("Lines")) {
                String LineR = getLine(Line, player, kills, Health);
                // Lines that render to the same text share one score entry, so the later score
                // overwrites it and only one row appears.
                Score score = objective.getScore(LineR);
                score.setScore(i--);
            }
        }
    }
}
