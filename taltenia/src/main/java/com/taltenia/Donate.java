/*
 * Builds the shared PlayerManager and registers the join listener and the PlayerMove listener. It
 * binds the trail command to MainCommand and sets a world-wide trail from the everyoneWorld and
 * trail config keys. Each online player gets a NONE trail entry, either at enable or on join.
 */
package com.taltenia;

import com.taltenia.commands.MainCommand;
import com.taltenia.listeners.PlayerMove;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Donate extends JavaPlugin implements Listener {

    private PlayerManager playerManager;
    private MainCommand command;

    @Override
    public void onEnable() {

        // Created first, because the join handler and the loop below both use it.
        playerManager = new PlayerManager(this);
        saveDefaultConfig();

        //Commands
        command = new MainCommand(this);

        //Register Events
        registerEvents();
        System.out.println("[PlayerTrails] Has been enabled!");

        // Players who are already online at enable get no join event, so they are given an entry
        // here.
        for(Player pl : Bukkit.getOnlinePlayers()) {
            playerManager.setPlayerTrail(pl, PlayerManager.TrailType.NONE);
        }

        assignCommands();

        // The world trail is set only when the named world is loaded; an unknown trail name leaves
        // it null.
        World world = Bukkit.getWorld(getConfig().getString("everyoneWorld"));
        String trail = getConfig().getString("trail");
        if(world != null) {
            playerManager.setupEverWorld(world, trail);
        }

  }

  public void onDisable() {
      System.out.println("[PlayerTrails] Has been disabled!");
      saveDefaultConfig();
  }

  private void assignCommands() {
      this.getCommand("trail").setExecutor(command);
  }

  public PlayerManager getPlayerManager() {
      return playerManager;
  }

  //Register Events
  private void registerEvents() {
    getServer().getPluginManager().registerEvents(this, this);
    getServer().getPluginManager().registerEvents(new PlayerMove(this), this);
  }

  @EventHandler(priority = EventPriority.MONITOR)
  public void playerJoin(PlayerJoinEvent event) {
      playerManager.setPlayerTrail(event.getPlayer(), PlayerManager.TrailType.NONE);
  }
}
