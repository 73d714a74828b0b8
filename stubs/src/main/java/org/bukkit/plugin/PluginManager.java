// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the listeners' @EventHandler methods and hands each event to those that take it.
 */
public class PluginManager {

    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for(Method method : listener.getClass().getMethods()) {
            if(method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(listener, method));
            }
        }
        handlers.sort(Comparator.comparing((Map.Entry<Listener, Method> h) -> h.getValue().getAnnotation(EventHandler.class).priority()));
    }

    /**
     * Calls, in priority order, each handler whose parameter type takes the event; a handler's
     * failure is thrown on.
     */
    public void callEvent(Object event) {
        for(Map.Entry<Listener, Method> h : handlers) {
            if(h.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    h.getValue().invoke(h.getKey(), event);
                } catch(ReflectiveOperationException e) {
                    throw new IllegalStateException(e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }
        }
    }
}
