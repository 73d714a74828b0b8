// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit;

/**
 * A point in a world.
 */
public class Location {

    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public String toString() {
        return world + " " + x + " " + y + " " + z;
    }
}
