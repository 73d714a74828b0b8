/*
 * Turns the first argument of /trail into a trail choice: the word is compared with fixed names
 * and aliases, the matching permission node is checked, and on success the choice is stored
 * through the plugin's PlayerManager, whose playTrail later plays it. Storing a choice also
 * creates the player's map entry that playTrail looks up. Every path, success or refusal, sends
 * the player at least one chat message.
 */
package com.taltenia.commands;

import com.taltenia.Donate;
import com.taltenia.PlayerManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Handles /trail. args[0] picks a trail by name or alias, "list" prints the trails, and "off"
 * clears the trail. Each trail needs its own permission node.
 */
public class TrailCommand implements SubCommand {

    /**
     * Held only to reach getPlayerManager(), so every choice made here lands in the one trail map
     * that playback reads.
     */
    private Donate plugin;

    public TrailCommand(Donate plugin) {
        this.plugin = plugin;
    }

    /**
     * Only args[0] is read, so "/trail Flame extra" sets FIRE and the extra word is ignored.
     */
    public boolean onCommand(Player player, String[] args) {
        // With no arguments, only the usage line is sent.
        if(args.length == 0) {
            player.sendMessage(ChatColor.RED + "Usage: /trail [trail] or /trail list!");
            return false;
        } else {

            // Each test compares the whole string, so "fireworks" does not match the fire branch
            // and reaches the firework branch further down.
            String argOne = args[0];
            // Names are matched ignoring case, and the first matching branch wins, so aliases must
            // not overlap.
            if(argOne.equalsIgnoreCase("list")) {

                // The list permission is separate from the trail nodes, and the full list is
                // printed whichever trails the player may actually use.
                if(player.hasPermission("dtm.trails.list")) {

                    player.sendMessage(ChatColor.RED + "Trails");
                    player.sendMessage(ChatColor.YELLOW + " Fire trail - " + ChatColor.GOLD + "Leaves a path of mob spawner flames behind you.");
                    player.sendMessage(ChatColor.YELLOW + " Smoke trail - " + ChatColor.GOLD + "Leaves a path of smoke behind you.");
                    player.sendMessage(ChatColor.YELLOW + " Ender trail - " + ChatColor.GOLD + "Creates an epic ender effect.");
                    player.sendMessage(ChatColor.YELLOW + " Firework trail - " + ChatColor.GOLD + "Spawns a random firework whenever you  move!");
                    player.sendMessage(ChatColor.YELLOW + " TNT trail - " + ChatColor.GOLD + "TNT! RUN! (Does not explode unless /reload occurs)");
                    player.sendMessage(ChatColor.YELLOW + " Batman trail - " + ChatColor.GOLD + "Spawns bats are your location!");
                    player.sendMessage(ChatColor.YELLOW + " Potion trail - " + ChatColor.GOLD + "Creates splash potion effects.");

                } else {
                    // A refusal here, as in every branch below, leaves the player's current trail
                    // untouched.
                    player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
                }

            } else if(argOne.equalsIgnoreCase("fire") || argOne.equalsIgnoreCase("flame")) {

                // Node names take the form dtm.trails.<trail>, and each node is checked in its own
                // branch and again in the off branch.
                if(player.hasPermission("dtm.trails.fire")) {

                    // A granted choice replaces the player's previous trail immediately; it takes
                    // effect on the next trail playback.
                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.FIRE);
                    player.sendMessage(ChatColor.YELLOW + "Your trail is now " + ChatColor.GOLD + "Fire" + ChatColor.YELLOW + "!");
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission for this trail!");
                }

            } else if(argOne.equalsIgnoreCase("smoke") || argOne.equalsIgnoreCase("steam")) {

                // The alias "steam" selects SMOKE as well.
                if(player.hasPermission("dtm.trails.smoke")) {

                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.SMOKE);
                    player.sendMessage(ChatColor.YELLOW + "Your trail is now " + ChatColor.GRAY + "Smoke" + ChatColor.YELLOW + "!");
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission for this trail!");
                }


            }  else if(argOne.equalsIgnoreCase("ender") || argOne.equalsIgnoreCase("enderman") || argOne.equalsIgnoreCase("end")) {

                // Three words, "ender", "enderman" and "end", all select ENDER.
                if(player.hasPermission("dtm.trails.ender")) {

                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.ENDER);
                    player.sendMessage(ChatColor.YELLOW + "Your trail is now " + ChatColor.DARK_PURPLE + "Ender" + ChatColor.YELLOW + "!");
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission for this trail!");
                }

            }  else if(argOne.equalsIgnoreCase("firework") || argOne.equalsIgnoreCase("fireworks")) {

                if(player.hasPermission("dtm.trails.firework")) {

                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.FIREWORK);
                    player.sendMessage(ChatColor.YELLOW + "Your trail is now " + ChatColor.GOLD + "Firework" + ChatColor.YELLOW + "!");
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission for this trail!");
                }

            } else if(argOne.equalsIgnoreCase("tnt") || argOne.equalsIgnoreCase("tntprimed")) {
                 if(player.hasPermission("dtm.trails.tnt")) {

                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.TNT);
                    player.sendMessage(ChatColor.YELLOW + "Your trail is now " + ChatColor.DARK_RED + "TNT" + ChatColor.YELLOW + "!");
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission for this trail!");
                }

            } else if(argOne.equalsIgnoreCase("bat") || argOne.equalsIgnoreCase("batman")) {

                // The node is dtm.trails.bat although the stored type is BATMAN; the same node is
                // one of those that allow "off".
                if(player.hasPermission("dtm.trails.bat")) {

                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.BATMAN);
                    player.sendMessage(ChatColor.YELLOW + "Your trail is now " + ChatColor.DARK_GRAY + "Batman" +  ChatColor.YELLOW + "!");
                } else {
                    player.sendMessage(ChatColor.RED+ "You do not have permission for this trail!");
                }

            } else if(argOne.equalsIgnoreCase("potion") || argOne.equalsIgnoreCase("splashpotion")) {

                if(player.hasPermission("dtm.trails.potion")) {
                    // On playback this spawns a splash potion entity at the location passed to
                    // playTrail.
                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.POTION);
                    player.sendMessage(ChatColor.YELLOW + "Your trail is now " + ChatColor.DARK_GRAY + "Potion" + ChatColor.YELLOW + "!");
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission for this trail!");
                }

            } else if(argOne.equalsIgnoreCase("off")) {

                // Turning the trail off is allowed for a player holding any one of these nodes.
                // Others keep their current trail.
                if(player.hasPermission("dtm.trails.smoke") ||
                        player.hasPermission("dtm.trails.fire") ||
                        player.hasPermission("dtm.trails.ender") ||
                        player.hasPermission("dtm.trails.firework") ||
                        player.hasPermission("dtm.trails.tnt") ||
                        player.hasPermission("dtm.trails.bat") ||
                        player.hasPermission("dtm.trails.potion")) {

                    // NONE keeps the player's entry in the map, so the trail lookup still finds a
                    // value.
                    plugin.getPlayerManager().setPlayerTrail(player, PlayerManager.TrailType.NONE);
                    // The entry stays in the map with NONE, so if a world-wide trail is set for
                    // the player's world, that trail still plays while the player's own switch
                    // does nothing.
                    player.sendMessage(ChatColor.YELLOW + "You no longer have a trail!");
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED+ "You do not have permission do this!");
                }

            } else {
                // An unrecognised word leaves the stored trail as it was; "none" also lands here,
                // because only "off" clears a trail.
                player.sendMessage(ChatColor.RED + "Unknown trail!");
            }


        }

        // Reached for list, denied permissions, unknown names and the bat and potion choices.
        // MainCommand ignores this return value, so it changes nothing for the sender.
        return false;
    }
}
