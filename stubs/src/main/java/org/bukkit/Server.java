// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: its worlds, online players, one plug-in, events and ticks. Everything it shows is
 * printed one line each and kept in lines. main() is a console that plays the server's part.
 */
public class Server {

    public final List<String> lines = new ArrayList<String>();
    final Map<String, World> worlds = new LinkedHashMap<String, World>();
    final Map<String, Player> players = new LinkedHashMap<String, Player>();
    final List<Entity> spawned = new ArrayList<Entity>();
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        for(String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World(name));
        }
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void show(String line) {
        System.out.println(line);
        lines.add(line);
    }

    /**
     * Loads the plug-in that plugin.yml in this class loader declares, with its data folder
     * plugins/NAME, and enables it.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, loader, new File(folder, "plugins/" + yml.get("name")),
                (Map<String, Map<String, Object>>) yml.get("commands"));
        plugin.onEnable();
        return plugin;
    }

    /**
     * A player joins, standing in world at 0 64 0; a name that joined before is that player again.
     */
    public Player join(String name) {
        Player player = players.computeIfAbsent(name, n -> new Player(n, new Location(worlds.get("world"), 0, 64, 0)));
        show(name + " joined");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * Moves the player, fires the move event from where they stood, then shows what it spawned.
     */
    public void move(Player player, Location to) {
        Location from = player.getLocation();
        player.teleport(to);
        show(player.getName() + " moved to " + to);
        pluginManager.callEvent(new PlayerMoveEvent(player, from));
        for(Entity entity : spawned) {
            show("spawned " + entity);
        }
        spawned.clear();
    }

    /**
     * Runs a typed command line, "label args...", for the sender.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if(command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if(player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    /**
     * Usage: java -jar bukkit-standin.jar PLUGIN.jar, then one line each on standard input:
     * join NAME, perm NAME NODE, cmd NAME COMMAND ARGS..., move NAME WORLD X Y Z, tick N, stop;
     * any other line is a command typed at the console.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        CommandSender console = new CommandSender("CONSOLE");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] w = line.trim().split(" +");
            try {
                switch(w[0]) {
                    case "join":
                        server.join(w[1]);
                        break;
                    case "perm":
                        server.player(w[1]).addPermission(w[2]);
                        server.show(w[1] + " granted " + w[2]);
                        break;
                    case "cmd":
                        server.dispatch(server.player(w[1]), line.trim().split(" +", 3)[2]);
                        break;
                    case "move":
                        World world = Bukkit.getWorld(w[2]);
                        if(world == null) {
                            throw new IllegalArgumentException("no world " + w[2]);
                        }
                        server.move(server.player(w[1]), new Location(world,
                                Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
                        break;
                    case "tick":
                        server.scheduler.advance(Long.parseLong(w[1]));
                        server.show("advanced " + w[1] + " ticks");
                        break;
                    case "":
                        break;
                    default:
                        server.dispatch(console, line);
                }
            } catch(RuntimeException e) {
                server.show("error: " + e);
            }
        }
        server.plugin.onDisable();
    }
}
