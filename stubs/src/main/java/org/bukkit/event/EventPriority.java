// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.event;

/**
 * Handlers run in this order; MONITOR last.
 */
public enum EventPriority {
    NORMAL, MONITOR
}
