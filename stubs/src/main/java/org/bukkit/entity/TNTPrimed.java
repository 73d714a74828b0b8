// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Lit TNT; it shows whether it sets fire and how strongly it explodes.
 */
public class TNTPrimed extends Entity {

    private boolean incendiary = true;
    private int fireTicks;
    private float yield = 4f;

    public TNTPrimed(Location location) {
        super(EntityType.PRIMED_TNT, location);
    }

    public void setIsIncendiary(boolean incendiary) {
        this.incendiary = incendiary;
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }

    @Override
    public String toString() {
        return super.toString() + " incendiary=" + incendiary + " fireTicks=" + fireTicks + " yield=" + yield;
    }
}
