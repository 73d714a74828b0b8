/*
 * Boots the trail plugin: on enable it builds the shared PlayerManager, writes the default config
 * if absent, registers itself and a PlayerMove listener, and hands the trail command to
 * MainCommand. It seeds a NONE trail for every player already online and, through its join
 * handler, for each player who joins later, so each player has an entry before playTrail reads it.
 * The config keys everyoneWorld and trail set up one world-wide trail.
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

	public void onEnable() {
		playerManager = new PlayerManager(this);
		saveDefaultConfig();
		command = new MainCommand(this);
		registerEvents();
		System.out.println("[DonateToMe!] Has been enabled!");
		for (Player pl : Bukkit.getOnlinePlayers()) {
			playerManager.setPlayerTrail(pl, PlayerManager.TrailType.NONE);
		}
		assignCommands();
		World world = Bukkit.getWorld(getConfig().getString("everyoneWorld"));
		String trail = getConfig().getString("trail");
		// A missing trail key skips setup, leaving the world-wide trail off.
		if (trail != null) {
			playerManager.setupEverWorld(world, trail);
		}
	}

	public void onDisable() {
		System.out.println("[DonateToMe!] Has been disabled!");
		saveDefaultConfig();
	}

	private void assignCommands() {
		getCommand("trail").setExecutor(command);
	}

	public PlayerManager getPlayerManager() {
		return playerManager;
	}

	private void registerEvents() {
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new PlayerMove(this),
				this);
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void playerJoin(PlayerJoinEvent event) {
		playerManager.setPlayerTrail(event.getPlayer(),
				PlayerManager.TrailType.NONE);
	}

}
