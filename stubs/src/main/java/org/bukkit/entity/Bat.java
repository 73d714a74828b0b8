// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Bat extends Entity {

    public Bat(Location location) {
        super(EntityType.BAT, location);
    }
}
