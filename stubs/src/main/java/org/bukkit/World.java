// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit;

import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.TNTPrimed;

/**
 * A world by name; it shows the effects played and hands the entities spawned in it to the server.
 */
public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public void playEffect(Location loc, Effect effect, int data) {
        Bukkit.server.show("effect " + effect + " at " + loc);
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        Entity entity;
        switch(type) {
            case FIREWORK:
                entity = new Firework(loc);
                break;
            case PRIMED_TNT:
                entity = new TNTPrimed(loc);
                break;
            case BAT:
                entity = new Bat(loc);
                break;
            default:
                entity = new Entity(type, loc);
        }
        Bukkit.server.spawned.add(entity);
        return entity;
    }

    @Override
    public String toString() {
        return name;
    }
}
