// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit;

/**
 * Chat colours; each prints as its format code.
 */
public enum ChatColor {
    RED('c'), YELLOW('e'), GOLD('6'), GRAY('7'), DARK_PURPLE('5'), DARK_RED('4'), DARK_GRAY('8');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
