// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit;

public enum Effect {
    SMOKE, MOBSPAWNER_FLAMES, ENDER_SIGNAL
}
