// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs delayed tasks once the server has advanced that many ticks.
 */
public class BukkitScheduler {

    private long tick;
    private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.put(task, tick + delay);
    }

    /**
     * Advances the server tick by tick, running each task that falls due.
     */
    public void advance(long ticks) {
        for(long end = tick + ticks; tick < end; ) {
            tick++;
            for(Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
                if(tasks.get(task) <= tick) {
                    tasks.remove(task);
                    task.run();
                }
            }
        }
    }
}
