// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.entity;

public enum EntityType {
    FIREWORK, PRIMED_TNT, BAT, SPLASH_POTION
}
