/*
 * Keeps each player's chosen trail in a map and draws it as particle effects or fireworks at a
 * location. setPlayerTrail writes entries, while getPlayerTrail and playTrail read them.
 * setupEverWorld adds one world-wide trail that playTrail draws before the player's own. Each
 * firework gets a freshly randomized effect.
 */
package com.taltenia;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class PlayerManager {

	private Donate plugin;
	private List<Player> players;
	/**
	 * Keyed by the Player object; playTrail needs an entry for its player, while getPlayerTrail
	 * falls back to NONE.
	 */
	private HashMap<Player, TrailType> playerTrail = new HashMap<Player, TrailType>();
	private World everWorld;
	private TrailType everWorldTrail;

	public PlayerManager(Donate plugin) {
		this.plugin = plugin;
	}

	public List<Player> getPlayers() {
		return players;
	}

	public void setPlayerTrail(Player player, TrailType trail) {
		if (playerTrail.containsKey(player)) {
			playerTrail.remove(player);
		}
		// put overwrites, so each player holds exactly one trail at a time.
		playerTrail.put(player, trail);
	}

	/**
	 * Reads without inserting, so an unknown player gets NONE and still has no entry.
	 */
	public TrailType getPlayerTrail(Player player) {
		if (playerTrail.containsKey(player)) {
			return playerTrail.get(player);
		} else {
			return TrailType.NONE;
		}
	}

	/**
	 * Two independent effects can play per call. The world-wide trail plays when the location is
	 * in everWorld and its trail name was known, then the player's own trail plays. The player
	 * must already have an entry, which Donate provides on join and enable.
	 */
	public void playTrail(Player player, Location loc) {
		if (loc.getWorld().equals(everWorld) && everWorldTrail != null) {
			switch (everWorldTrail) {
			case SMOKE:
				loc.getWorld().playEffect(loc, Effect.SMOKE, 1);
				break;
			case FIRE:
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				break;
			case ENDER:
				loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 1);
				break;
			case FIREWORK:
				Firework firework = (Firework) loc.getWorld().spawnEntity(loc,
						EntityType.FIREWORK);
				FireworkMeta meta = firework.getFireworkMeta();
				meta.setPower(3);
				meta.addEffect(getRandomFireworkEffect());
				firework.setFireworkMeta(meta);
				break;
			default:
				break;
			}
		}
		switch (playerTrail.get(player)) {
		case SMOKE:
			loc.getWorld().playEffect(loc, Effect.SMOKE, 1);
			break;
		case FIRE:
			loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
			break;
		case ENDER:
			loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 1);
			break;
		case FIREWORK:
			Firework firework = (Firework) loc.getWorld().spawnEntity(loc,
					EntityType.FIREWORK);
			FireworkMeta meta = firework.getFireworkMeta();
			// Math.random() * 2 + 1 lies in [1, 3), so the cast gives power 1 or 2; for example
			// 0.7 gives 2.4, cast to 2, while world-wide fireworks always use 3.
			meta.setPower((int) (Math.random() * 2 + 1));
			meta.addEffect(getRandomFireworkEffect());
			firework.setFireworkMeta(meta);
			break;
		default:
			break;
		}
	}

	/**
	 * Each call picks trail and flicker with even odds, one random color and one of five shapes
	 * with equal chance.
	 */
	private FireworkEffect getRandomFireworkEffect() {
		int trailn = (int) (Math.random() * 2);
		boolean trail = false;
		if (trailn > 0) {
			trail = true;
		}
		int flickern = (int) (Math.random() * 2);
		boolean flicker = false;
		if (flickern > 0) {
			flicker = true;
		}
		// Math.random() * 255 stays below 255, so each channel is 0 to 254; fromBGR takes blue,
		// green, red in that order, so r1 is the blue channel.
		int r1 = (int) (Math.random() * 255), r2 = (int) (Math.random() * 255), r3 = (int) (Math
				.random() * 255);
		Color color = Color.fromBGR(r1, r2, r3);
		int ran = (int) (Math.random() * 5);

		FireworkEffect.Type type;

		if (ran == 0) {
			type = Type.BALL;
		} else if (ran == 1) {
			type = Type.BALL_LARGE;
		} else if (ran == 2) {
			type = Type.BURST;
		} else if (ran == 3) {
			type = Type.CREEPER;
		} else {
			type = Type.STAR;
		}

		return FireworkEffect.builder().trail(trail).flicker(flicker)
				.withColor(color).with(type).build();
	}

	public void setupEverWorld(World world, String trailName) {
		everWorld = world;
		// A name that matches no TrailType stores null, so playTrail skips the world-wide branch.
		everWorldTrail = TrailType.getType(trailName);

	}

	public static enum TrailType {
		SMOKE, FIRE, ENDER, NONE, FIREWORK;

		/**
		 * Matches the constant name ignoring case, so "Fire" gives FIRE while an alias such as
		 * "flame" gives null; "none" gives NONE, which draws nothing.
		 */
		public static TrailType getType(String name) {
			for (TrailType value : values()) {
				if (value.toString().equalsIgnoreCase(name)) {
					return value;
				}
			}
			return null;
		}
	}

}
