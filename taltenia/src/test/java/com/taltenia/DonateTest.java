package com.taltenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltenia.PlayerManager.TrailType;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server loads it from plugin.yml: enabling, joins and trail playback.
 */
public class DonateTest {

    /**
     * Matches the line a firework spawn shows: in the nether at 0 64 0, power 1 or 2, and one
     * effect of any type with a six-digit hex colour. Groups 1 and 2 capture the trail and flicker
     * flags.
     */
    private static final Pattern FIREWORK = Pattern.compile(
            "spawned FIREWORK at world_nether 0.0 64.0 0.0 power=[12] effects=\\[\\w+ #\\p{XDigit}{6} (trail=\\w+) (flicker=\\w+)]");

    @TempDir
    File dir;

    private Server server;

    @BeforeEach
    public void start() {
        // The constructor sets Bukkit.server to itself, so the static Bukkit calls reach this
        // test's server rather than an earlier one.
        server = new Server(dir);
    }

    private Donate enable() throws Exception {
        // Loading through this class's own loader means plugin.yml and the default config.yml come
        // from the test class path.
        return (Donate) server.load(getClass().getClassLoader());
    }

    private void move(Player player, String world) {
        server.move(player, new Location(Bukkit.getWorld(world), 0, 64, 0));
    }

    /**
     * Throws IndexOutOfBoundsException if nothing has been shown yet.
     */
    private String last() {
        List<String> lines = server.lines;
        return lines.get(lines.size() - 1);
    }

    @Test
    public void enableWritesDefaultConfigAndCoversPlayersOnline() throws Exception {
        // alice joins before the plug-in is enabled, so the plug-in's join handler never sees her.
        Player alice = server.join("alice");
        enable();
        assertTrue(new File(dir, "plugins/PlayerTrails/config.yml").exists());

        move(alice, "world_nether");
        // The smoke is at world, where she stood before the move, because the trail plays at the
        // from location.
        assertEquals("effect SMOKE at world 0.0 64.0 0.0", last());
    }

    @Test
    public void chosenTrailPlaysOnMove() throws Exception {
        Donate plugin = enable();
        Player alice = server.join("alice");
        for(String node : new String[] {"fire", "smoke", "ender", "firework", "tnt", "bat", "potion"}) {
            alice.addPermission("dtm.trails." + node);
        }
        move(alice, "world_nether");

        server.dispatch(alice, "trail fire");
        assertEquals("[alice] " + ChatColor.YELLOW + "Your trail is now " + ChatColor.GOLD + "Fire" + ChatColor.YELLOW + "!", last());
        assertEquals(TrailType.FIRE, plugin.getPlayerManager().getPlayerTrail(alice));
        // Each pair gives a trail argument and the line its next move must show last. For off,
        // nothing is played, so the last line is the move itself.
        String[][] played = {
                {"fire", "effect MOBSPAWNER_FLAMES at world_nether 0.0 64.0 0.0"},
                {"steam", "effect SMOKE at world_nether 0.0 64.0 0.0"},
                {"enderman", "effect ENDER_SIGNAL at world_nether 0.0 64.0 0.0"},
                {"tntprimed", "spawned PRIMED_TNT at world_nether 0.0 64.0 0.0 incendiary=false fireTicks=0 yield=0.0"},
                {"splashpotion", "spawned SPLASH_POTION at world_nether 0.0 64.0 0.0"},
                {"off", "alice moved to world_nether 0.0 64.0 0.0"},
                {"batman", "spawned BAT at world_nether 0.0 64.0 0.0"}};
        for(String[] trail : played) {
            server.dispatch(alice, "trail " + trail[0]);
            move(alice, "world_nether");
            assertEquals(trail[1], last());
        }
        // The batman bat was spawned at tick 0. It is still the last line after 49 ticks, and the
        // 50th tick removes it.
        server.getScheduler().advance(49);
        assertEquals("spawned BAT at world_nether 0.0 64.0 0.0", last());
        server.getScheduler().advance(1);
        assertEquals("removed BAT at world_nether 0.0 64.0 0.0", last());

        // Over many fireworks, the trail and flicker flags each come out both ways.
        server.dispatch(alice, "trail fireworks");
        Set<String> flags = new HashSet<String>();
        // The flags change from firework to firework, so 100 moves are used to see both values of
        // each.
        for(int i = 0; i < 100; i++) {
            move(alice, "world_nether");
            Matcher firework = FIREWORK.matcher(last());
            assertTrue(firework.matches(), last());
            flags.add(firework.group(1));
            flags.add(firework.group(2));
        }
        assertEquals(Set.of("trail=true", "trail=false", "flicker=true", "flicker=false"), flags);
    }

    @Test
    public void worldTrailPlaysInItsWorldOnTopOfOwn() throws Exception {
        File config = new File(dir, "plugins/PlayerTrails/config.yml");
        config.getParentFile().mkdirs();
        // The file is written before enable, and saveDefaultConfig copies the default only when no
        // file is there, so the plug-in reads this one.
        Files.writeString(config.toPath(), "everyoneWorld: world_nether\ntrail: firework\n");
        Donate plugin = enable();
        Player alice = server.join("alice");
        alice.addPermission("dtm.trails.smoke");
        server.dispatch(alice, "trail smoke");

        move(alice, "world_nether");
        // The first move starts from world, outside the nether, so only alice's own smoke trail
        // plays there.
        assertEquals("effect SMOKE at world 0.0 64.0 0.0", last());
        move(alice, "world_nether");
        int size = server.lines.size();
        // Her own trail is shown before the world firework, which makes the smoke the
        // second-to-last line.
        assertEquals("effect SMOKE at world_nether 0.0 64.0 0.0", server.lines.get(size - 2));
        assertTrue(last().startsWith("spawned FIREWORK at world_nether 0.0 64.0 0.0 power=3 "), last());

        // A world trail name that matches no trail plays nothing, and the own trail still plays.
        plugin.getPlayerManager().setupEverWorld(Bukkit.getWorld("world_nether"), "bat");
        move(alice, "world_nether");
        assertEquals("effect SMOKE at world_nether 0.0 64.0 0.0", last());
    }

    @Test
    public void rejoinStartsWithoutTrail() throws Exception {
        Donate plugin = enable();
        Player alice = server.join("alice");
        alice.addPermission("dtm.trails.fire");
        server.dispatch(alice, "trail fire");

        // The same name returns the same Player object, so this checks that joining again resets
        // her trail to NONE.
        server.join("alice");
        assertEquals(TrailType.NONE, plugin.getPlayerManager().getPlayerTrail(alice));
        move(alice, "world_nether");
        // The second move starts from the nether as well. Because no trail plays, the move line
        // itself stays last.
        move(alice, "world_nether");
        assertEquals("alice moved to world_nether 0.0 64.0 0.0", last());
    }
}
