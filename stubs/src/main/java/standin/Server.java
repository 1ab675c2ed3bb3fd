// Stand-in for the server that loads the plug-in (see README).
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;

public class Server implements PluginManager {
    public static final Map<String, OnlinePlayer> ONLINE = new LinkedHashMap<>();
    public static final Server PLUGINS = new Server();
    private final List<Listener> listeners = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        URLClassLoader jar = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        YamlConfiguration plugin = YamlConfiguration.loadConfiguration(new InputStreamReader(jar.getResourceAsStream("plugin.yml")));
        ((JavaPlugin) jar.loadClass(plugin.getString("main")).getConstructor().newInstance()).onEnable();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            System.out.print(command(console.nextLine()));
        }
    }

    public static String command(String line) {
        List<String> words = List.of(line.trim().split(" +"));
        String command = words.get(0) + words.size();
        if (command.equals("join2")) {
            ONLINE.put(words.get(1), new OnlinePlayer(words.get(1)));
            PLUGINS.callEvent(new PlayerJoinEvent(ONLINE.get(words.get(1))));
        } else if ((command.equals("kill3") || command.equals("die2")) && ONLINE.keySet().containsAll(words.subList(1, words.size()))) {
            OnlinePlayer victim = ONLINE.get(words.get(words.size() - 1));
            victim.killer = command.equals("kill3") ? ONLINE.get(words.get(1)) : null;
            PLUGINS.callEvent(new PlayerDeathEvent(victim));
        } else {
            return "Use join NAME, kill KILLER VICTIM or die NAME, with online players\n";
        }
        StringBuilder out = new StringBuilder();
        ONLINE.forEach((name, player) -> out.append(name + ": " + player.board));
        return out.toString();
    }

    /**
     * The plugin argument is ignored here.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public handler methods are found, and a handler's exception is rethrown;
                // Bukkit also finds private ones and logs such exceptions instead.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public static class OnlinePlayer implements Player {
        private final String name;
        Player killer;
        Scoreboard board = new Board();

        public OnlinePlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** Derived from the name, as in offline mode. */
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        }

        public double getHealth() {
            // Health is fixed at 20 here, whatever the player goes through.
            return 20;
        }

        public Player getKiller() {
            return killer;
        }

        public void setScoreboard(Scoreboard board) {
            this.board = board;
        }
    }

    public static class Board implements Scoreboard, Objective {
        private final Map<String, Integer> scores = new HashMap<>();
        private String title = "(no sidebar)";

        public Objective registerNewObjective(String name, String criteria) {
            // Every objective shares this one board and a repeated name never throws, unlike
            // Bukkit.
            return this;
        }

        /**
         * The slot is ignored; the title and scores print whatever slot is set.
         */
        public void setDisplaySlot(DisplaySlot slot) {
        }

        public void setDisplayName(String name) {
            title = name;
        }

        public Score getScore(String entry) {
            return score -> scores.put(entry, score);
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder(title + "\n");
            scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(entry -> out.append("  " + entry.getValue() + " " + entry.getKey() + "\n"));
            return out.toString();
        }
    }
}
