/*
 * Handles the trail subcommand for a player: the first argument either lists the trails or names
 * one to select, and each selection is checked against its own dtm.trails permission before it is
 * stored through the plugin's PlayerManager. Trail names accept aliases and ignore case, and
 * arguments after the first are ignored. The method returns true only when a trail was set or
 * cleared; usage errors, the list, denials and unknown names all reach the final false.
 */
package com.taltenia.commands;

import com.taltenia.Donate;
import com.taltenia.PlayerManager.TrailType;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TrailCommand implements SubCommand {

	private Donate plugin;

	public TrailCommand(Donate plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(Player player, String[] args) {

		// With no argument args[0] would not exist, so the usage text is sent first.
		if (args.length == 0) {
			player.sendMessage(ChatColor.RED
					+ "Usage: /trail [trail] or /trail list!");
			return false;
		}

		String argOne = args[0];

		// Listing only prints text and changes no state, and it ends at the final false even when
		// shown.
		if (argOne.equalsIgnoreCase("list")) {
			if (player.hasPermission("dtm.trails.list")) {
				player.sendMessage(ChatColor.RED + "Trails");
				player.sendMessage(ChatColor.YELLOW + " Fire trail - "
						+ ChatColor.GOLD
						+ "Leaves a path of mob spawner flames behind you.");
				player.sendMessage(ChatColor.YELLOW + " Smoke trail - "
						+ ChatColor.GOLD
						+ "Leaves a path of smoke behind you.");
				player.sendMessage(ChatColor.YELLOW + " Ender trail - "
						+ ChatColor.GOLD + "Creates an epic ender effect.");
				player.sendMessage(ChatColor.YELLOW + " Firework trail - "
						+ ChatColor.GOLD
						+ "Spawns a random firework whenever you  move!");
			} else {
				player.sendMessage(ChatColor.RED
						+ "You do not have permission to do this!");
			}
		} else {
			// Aliases map to one TrailType: fire and flame to FIRE, smoke and steam to SMOKE,
			// ender, enderman and end to ENDER; firework has no alias.
			if (argOne.equalsIgnoreCase("fire")
					|| argOne.equalsIgnoreCase("flame")) {
				if (player.hasPermission("dtm.trails.fire")) {
					plugin.getPlayerManager().setPlayerTrail(player,
							TrailType.FIRE);
					player.sendMessage(ChatColor.YELLOW + "Your trail is now "
							+ ChatColor.GOLD + "Fire" + ChatColor.YELLOW + "!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission for this trail!");
				}
			} else if (argOne.equalsIgnoreCase("smoke")
					|| argOne.equalsIgnoreCase("steam")) {
				if (player.hasPermission("dtm.trails.smoke")) {
					plugin.getPlayerManager().setPlayerTrail(player,
							TrailType.SMOKE);
					player.sendMessage(ChatColor.YELLOW + "Your trail is now "
							+ ChatColor.GRAY + "Smoke" + ChatColor.YELLOW
							+ "!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission for this trail!");
				}
			} else if (argOne.equalsIgnoreCase("ender")
					|| argOne.equalsIgnoreCase("enderman")
					|| argOne.equalsIgnoreCase("end")) {
				if (player.hasPermission("dtm.trails.ender")) {
					plugin.getPlayerManager().setPlayerTrail(player,
							TrailType.ENDER);
					player.sendMessage(ChatColor.YELLOW + "Your trail is now "
							+ ChatColor.DARK_PURPLE + "Ender"
							+ ChatColor.YELLOW + "!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission for this trail!");
				}
			} else if (argOne.equalsIgnoreCase("firework")) {
				if (player.hasPermission("dtm.trails.firework")) {
					plugin.getPlayerManager().setPlayerTrail(player,
							TrailType.FIREWORK);
					player.sendMessage(ChatColor.YELLOW + "Your trail is now "
							+ ChatColor.GOLD + "Firework" + ChatColor.YELLOW
							+ "!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission for this trail!");
				}
			} else if (argOne.equalsIgnoreCase("off")) {
				// Clearing needs no permission of its own: holding any one of the four trail
				// permissions is enough, and it stores NONE rather than removing the entry.
				if (player.hasPermission("dtm.trails.smoke")
						|| player.hasPermission("dtm.trails.fire")
						|| player.hasPermission("dtm.trails.ender")
						|| player.hasPermission("dtm.trails.firework")) {
					plugin.getPlayerManager().setPlayerTrail(player,
							TrailType.NONE);
					player.sendMessage(ChatColor.YELLOW
							+ "You no longer have a trail!");
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission do this!");
				}
			} else {
				// Anything else, including a TrailType name such as none, is rejected here without
				// touching the stored trail.
				player.sendMessage(ChatColor.RED + "Unknown trail!");
			}
		}
		return false;
	}
}
