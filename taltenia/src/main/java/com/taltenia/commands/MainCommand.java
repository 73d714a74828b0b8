package com.taltenia.commands;

import com.taltenia.Donate;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Routes each command, by its command name, to a SubCommand registered in load().
 */
public class MainCommand implements CommandExecutor {

    private Donate plugin;
    private HashMap<String, SubCommand> commands = new HashMap<String, SubCommand>();

    public MainCommand(Donate plugin) {
        this.plugin = plugin;
        load();
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        String command = cmd.getName();
        if(sender instanceof Player) {
            Player player = (Player) sender;

            //Check to see if the given sub command exists.
            if(commands.containsKey(command)) {
                commands.get(command).onCommand(player, args);
            }

        } else {
            System.out.println("You must be a player to use this command!");
            return true;
        }

        // A player's command is handled: TrailCommand sends every message itself, so Bukkit must
        // not add the usage text from plugin.yml.
        return true;
    }

    private void load() {
        commands.put("trail", new TrailCommand(plugin));
    }
}
