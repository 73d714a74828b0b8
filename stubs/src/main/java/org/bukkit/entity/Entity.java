// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A spawned entity of one type at one place.
 */
public class Entity {

    private final EntityType type;
    private final Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public void remove() {
        Bukkit.getServer().show("removed " + this);
    }

    @Override
    public String toString() {
        return type + " at " + location;
    }
}
