// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * A plug-in's main class: its server, data folder, config.yml and declared commands.
 */
public class JavaPlugin {

    private Server server;
    private ClassLoader loader;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    /**
     * Called by the server before onEnable, with the commands that plugin.yml declares.
     */
    public void init(Server server, ClassLoader loader, File dataFolder, Map<String, Map<String, Object>> declared) {
        this.server = server;
        this.loader = loader;
        this.dataFolder = dataFolder;
        if(declared != null) {
            declared.forEach((name, entry) -> commands.put(name, new PluginCommand(name, entry == null ? null : (String) entry.get("usage"))));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Copies the jar's config.yml into the data folder when none is there.
     */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if(!file.exists()) {
            dataFolder.mkdirs();
            try(InputStream in = loader.getResourceAsStream("config.yml")) {
                Files.copy(in, file.toPath());
            } catch(IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig() {
        if(config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Server getServer() {
        return server;
    }
}
