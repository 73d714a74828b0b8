/*
 * Runs the /trail command through a test server that is rebuilt before each test in a temporary
 * directory, loads the plugin and joins alice. Tests dispatch command lines, compare the chat
 * lines the server recorded (each prefixed with the recipient in brackets) and read the stored
 * trail from the plugin's player manager. The console test reads standard output instead.
 */
package com.taltenia.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.taltenia.Donate;
import com.taltenia.PlayerManager.TrailType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * /trail typed by players and at the console of the stand-in server.
 */
public class TrailCommandTest {

    /**
     * JUnit gives each test a fresh directory, so no server state carries between tests.
     */
    @TempDir
    File dir;

    private Server server;
    private Donate plugin;
    private Player alice;

    @BeforeEach
    public void enable() throws Exception {
        server = new Server(dir);
        plugin = (Donate) server.load(getClass().getClassLoader());
        alice = server.join("alice");
    }

    /**
     * The lines the server shows for one command.
     */
    private List<String> type(CommandSender sender, String line) {
        // Counting lines before dispatch makes the returned sublist hold only this command's
        // output; it is a view of server.lines, so it is read before the next dispatch.
        int before = server.lines.size();
        server.dispatch(sender, line);
        return server.lines.subList(before, server.lines.size());
    }

    @Test
    public void listNeedsItsNode() {
        // Alice starts without dtm.trails.list and gets one red refusal line.
        assertEquals(List.of("[alice] " + ChatColor.RED + "You do not have permission to do this!"), type(alice, "trail list"));

        alice.addPermission("dtm.trails.list");
        List<String> shown = type(alice, "trail list");
        // One heading line plus seven entries, the last being the potion trail.
        assertEquals(8, shown.size());
        assertEquals("[alice] " + ChatColor.RED + "Trails", shown.get(0));
        assertEquals("[alice] " + ChatColor.YELLOW + " Potion trail - " + ChatColor.GOLD + "Creates splash potion effects.", shown.get(7));
    }

    @Test
    public void choiceRefusals() {
        // A bare command, an unknown name and a known trail without its node are each refused, and
        // none changes the trail.
        assertEquals(List.of("[alice] " + ChatColor.RED + "Usage: /trail [trail] or /trail list!"), type(alice, "trail"));
        assertEquals(List.of("[alice] " + ChatColor.RED + "Unknown trail!"), type(alice, "trail rainbow"));
        assertEquals(List.of("[alice] " + ChatColor.RED + "You do not have permission for this trail!"), type(alice, "trail tntprimed"));
        assertEquals(TrailType.NONE, plugin.getPlayerManager().getPlayerTrail(alice));
    }

    @Test
    public void offNeedsAnyTrailNode() {
        Player bob = server.join("bob");
        // Bob holds no trail node, so even switching off is refused.
        assertEquals(List.of("[bob] " + ChatColor.RED + "You do not have permission do this!"), type(bob, "trail off"));

        // The potion node lets the name splashpotion select POTION.
        alice.addPermission("dtm.trails.potion");
        type(alice, "trail splashpotion");
        assertEquals(TrailType.POTION, plugin.getPlayerManager().getPlayerTrail(alice));
        assertEquals(List.of("[alice] " + ChatColor.YELLOW + "You no longer have a trail!"), type(alice, "trail off"));
        assertEquals(TrailType.NONE, plugin.getPlayerManager().getPlayerTrail(alice));
    }

    @Test
    public void consoleIsRefused() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Restoring System.out in finally keeps later output intact even if dispatch throws.
        System.setOut(new PrintStream(printed, true));
        try {
            server.dispatch(new CommandSender("CONSOLE"), "trail list");
        } finally {
            System.setOut(out);
        }
        // trim drops the line terminator println adds.
        assertEquals("You must be a player to use this command!", printed.toString().trim());
    }
}
