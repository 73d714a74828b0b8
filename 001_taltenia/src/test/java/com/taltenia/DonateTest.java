package com.taltenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server loads it from plugin.yml: enabling, joins and trail playback.
 */
public class DonateTest {

    @TempDir
    File dir;

    private Server server;

    private void move(Player player, String world) {
        server.move(player, new Location(Bukkit.getWorld(world), 0, 64, 0));
    }

    private String last() {
        List<String> lines = server.lines;
        return lines.get(lines.size() - 1);
    }

    @Test
    public void enableWritesDefaultConfigAndCoversPlayersOnline() throws Exception {
        server = new Server(dir);
        Player alice = server.join("alice");
        server.load(getClass().getClassLoader());
        assertTrue(new File(dir, "plugins/PlayerTrails/config.yml").exists());

        move(alice, "world_nether");
        assertEquals("effect SMOKE at world 0.0 64.0 0.0", last());
    }

    @Test
    public void chosenTrailPlaysOnMove() throws Exception {
        server = new Server(dir);
        Donate plugin = (Donate) server.load(getClass().getClassLoader());
        Player alice = server.join("alice");
        alice.addPermission("dtm.trails.fire");
        alice.addPermission("dtm.trails.ender");
        move(alice, "world_nether");

        server.dispatch(alice, "trail fire");
        assertEquals("[alice] " + ChatColor.YELLOW + "Your trail is now " + ChatColor.GOLD + "Fire" + ChatColor.YELLOW + "!", last());
        assertEquals(PlayerManager.TrailType.FIRE, plugin.getPlayerManager().getPlayerTrail(alice));
        move(alice, "world_nether");
        assertEquals("effect MOBSPAWNER_FLAMES at world_nether 0.0 64.0 0.0", last());
        server.dispatch(alice, "trail enderman");
        move(alice, "world_nether");
        assertEquals("effect ENDER_SIGNAL at world_nether 0.0 64.0 0.0", last());
    }
}
