/*
 * Hands each player move event to the plug-in's player manager, which plays that player's trail at
 * the location they moved from, not where they arrived.
 */
package com.taltenia.listeners;

import com.taltenia.Donate;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Plays the mover's trail at the spot they left.
 */
public class PlayerMove implements Listener {

    private Donate plugin;

    public PlayerMove(Donate plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void playerMove(PlayerMoveEvent event) {
        plugin.getPlayerManager().playTrail(event.getPlayer(), event.getFrom());
    }
}
