// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * A firework's power and effects.
 */
public class FireworkMeta {

    private int power;
    private final List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

    public void setPower(int power) {
        this.power = power;
    }

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public String toString() {
        return "power=" + power + " effects=" + effects;
    }
}
