package me.sb;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.*;

import standin.Server;

public class MainTest {

    @BeforeClass
    public static void start() {
        new Main().onEnable();
    }

    static Path file(String name) {
        return Path.of("plugins/CS/PlayerData/" + new Server.OnlinePlayer(name).getUniqueId() + ".yml");
    }

    @Test
    public void startMakesDataFoldersAndRegistersListeners() throws Exception {
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(new Server.OnlinePlayer("dave")));
        assertEquals("{Name: dave, Health: 20.0, Kills: 0, Deaths: 0}\n", Files.readString(file("dave")));
    }

    @Test
    public void joinWritesDefaultsAndKeepsSavedValues() throws Exception {
        // The expected line shows this saved Kills kept and the missing keys filled from defaults.
        Files.writeString(file("frank"), "Kills: 5\n");
        Server.command("join frank");
        assertEquals("{Name: frank, Health: 20.0, Kills: 5, Deaths: 0}\n", Files.readString(file("frank")));
    }

    @Test
    public void eachPlayerSeesTitleAndOwnLinesInOrder() {
        Server.command("join bob");
        // Checked with contains because players from earlier tests stay online and are listed too.
        assertTrue(Server.command("join carol").contains("bob: CS\n  3 Player: bob\n  2 Kills: 0\n  1 Health: 20\n"
                + "carol: CS\n  3 Player: carol\n  2 Kills: 0\n  1 Health: 20\n"));
    }

    @Test
    public void killIsStoredAndShownAndDeathWithoutKillerCountsNothing() throws Exception {
        Files.deleteIfExists(file("dan"));
        Files.deleteIfExists(file("eve"));
        Server.command("join dan");
        Server.command("join eve");
        Server.command("kill dan eve");
        String out = Server.command("kill dan eve");
        assertTrue(out.contains("dan: CS\n  3 Player: dan\n  2 Kills: 2\n"));
        // A death with no killer changes no board, and eve's Deaths stay 2.
        assertEquals(out, Server.command("die eve"));
        assertEquals("{Name: dan, Health: 20.0, Kills: 2, Deaths: 0}\n{Name: eve, Health: 20.0, Kills: 0, Deaths: 2}\n",
                Files.readString(file("dan")) + Files.readString(file("eve")));
    }

    @Test
    public void settingsComeFromTheJarsConfig() {
        Methids ms = new Main().ms;
        assertEquals("CS", ms.getTitle());
        assertTrue(ms.getEnabled());
    }
}
