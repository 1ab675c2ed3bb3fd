/*
 * Counts kills and deaths when one player kills another and registers joining players, storing the
 * counts through PlayerManager and then having Methids redraw every online player's sidebar.
 */
package me.sb;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Events implements Listener {

    public Main Main;
    public Methids m;
    public int Kills;
    public PlayerManager pm;
    
    public Events(Main main, Methids ms, PlayerManager pms) {
        this.Main = main;
        this.m = ms;
        this.Kills = ms.Kills;
        this.pm = pms;
    }
    
    ScoreboardManager manager = Bukkit.getScoreboardManager();
    Scoreboard board = manager.getNewScoreboard();
    
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        if(e.getEntity() instanceof Player) {
            Player p = e.getEntity();
            // getKiller is null when no player did the killing, and instanceof fails on null, so
            // those deaths change no counts.
            if(p.getKiller() instanceof Player) {
                Player k = p.getKiller();
                int kill = pm.getKills(k);
                int Deaths = pm.getDeaths(p);
                kill++;
                Deaths++;
                pm.setKills(k, kill);
                pm.setDeaths(p, Deaths);
                // Runs after both saves, because the board reads kill counts back from the player
                // files.
                m.UpdateScoreboard();
            }
        }
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The file must exist with its defaults before the redraw reads this player's kills.
        pm.CreatePlayer(p);
        m.UpdateScoreboard();
    }
}
