/*
 * Contract for a player-only handler that receives the raw command arguments.
 */
package com.taltenia.commands;

import org.bukkit.entity.Player;

public interface SubCommand {

    public boolean onCommand(Player player, String[] args);
}
