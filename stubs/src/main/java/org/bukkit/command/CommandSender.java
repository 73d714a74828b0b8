// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

/**
 * Someone who types commands: a name, and the permission nodes granted to it.
 */
public class CommandSender {

    private final String name;
    private final Set<String> permissions = new HashSet<String>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().show("[" + name + "] " + message);
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    /**
     * Grants a node, as a permissions plug-in would.
     */
    public void addPermission(String node) {
        permissions.add(node);
    }
}
