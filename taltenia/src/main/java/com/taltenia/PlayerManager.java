/*
 * Keeps each player's chosen trail type and an optional extra trail for one world, then plays both
 * at a given location on request. Effects such as smoke, flames and ender signals play directly,
 * while fireworks, harmless TNT, short-lived bats and splash potions are spawned as entities.
 * setupEverWorld runs once at enable, setPlayerTrail runs on join or on a change, and playTrail is
 * then called with a player and a location.
 */
package com.taltenia;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.meta.FireworkMeta;

public class PlayerManager {

    private Donate plugin;
    private List<Player> players;
    /**
     * Holds at most one entry per player, because setPlayerTrail replaces any earlier value.
     */
    private HashMap<Player,TrailType> playerTrail = new HashMap<Player,TrailType>();
    private World everWorld;
    /**
     * Stays null when the configured name matches no TrailType, and then no world trail plays.
     */
    private TrailType everWorldTrail;

    public PlayerManager(Donate plugin) {
        this.plugin = plugin;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayerTrail(Player player, TrailType trail) {
        if(playerTrail.containsKey(player)) {
            playerTrail.remove(player);
        }
        playerTrail.put(player, trail);
    }

    /**
     * Falls back to NONE for a player without an entry, whereas playTrail reads the map directly.
     */
    public TrailType getPlayerTrail(Player player) {
        if(playerTrail.containsKey(player)) {
            return playerTrail.get(player);
        } else {
            return TrailType.NONE;
        }
    }

    /**
     * The world trail plays first and does not stop the player's own trail. If setupEverWorld
     * never ran, everWorld is null, equals returns false, and only the player's trail plays.
     */
    public void playTrail(Player player, Location loc) {
        //World-wide trail, played in addition to the player's own trail; an unknown name plays none
        if(loc.getWorld().equals(everWorld) && everWorldTrail != null) {
            switch(everWorldTrail) {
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
                    Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
                    FireworkMeta meta = firework.getFireworkMeta();
                    // The world firework always gets power 3, whereas a player's own firework gets
                    // 1 or 2.
                    meta.setPower(3);
                    meta.addEffect(getRandomFireworkEffect());
                    firework.setFireworkMeta(meta);
                    break;
                case TNT:
                    TNTPrimed tnt = (TNTPrimed) loc.getWorld().spawnEntity(loc, EntityType.PRIMED_TNT);
                    tnt.setIsIncendiary(false);
                    tnt.setFireTicks(0);
                    tnt.setYield(0f);
                    break;
                case BATMAN:
                    // Declared final so the anonymous Runnable can capture it. The scheduled task
                    // removes the bat 50 ticks later, which is about 2.5 seconds at 20 ticks per
                    // second.
                    final Bat b = (Bat) loc.getWorld().spawnEntity(loc, EntityType.BAT);
                    plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

                        public void run() {
                            b.remove();
                        }
                    }, 50L);
                    break;
                case POTION:
                    loc.getWorld().spawnEntity(loc, EntityType.SPLASH_POTION);
                    break;
                default:
                    break;
            }
        }


        // Switching on a null value throws a NullPointerException, so the player must already have
        // an entry, as the join handler and onEnable provide.
        switch(playerTrail.get(player)) {
            case SMOKE:
                loc.getWorld().playEffect(loc, Effect.SMOKE, 1);
                return;
            case FIRE:
                loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
                return;
            case ENDER:
                loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 1);
                return;
            case FIREWORK:
                Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
                FireworkMeta meta = firework.getFireworkMeta();
                // Math.random() * 2 + 1 lies in [1, 3) and the cast truncates it, so the power is
                // 1 or 2. For example, 0.7 * 2 + 1 = 2.4 gives 2.
                meta.setPower((int) (Math.random() * 2 + 1));
                meta.addEffect(getRandomFireworkEffect());
                firework.setFireworkMeta(meta);
                return;
            case TNT:
                //Harmless TNT: no fire, no explosion damage
                TNTPrimed tnt = (TNTPrimed) loc.getWorld().spawnEntity(loc, EntityType.PRIMED_TNT);
                tnt.setIsIncendiary(false);
                tnt.setFireTicks(0);
                tnt.setYield(0f);
                return;
            case BATMAN:
                final Bat b = (Bat) loc.getWorld().spawnEntity(loc, EntityType.BAT);
                plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

                    public void run() {
                        b.remove();
                    }
                }, 50L);
                return;
            case POTION:
                loc.getWorld().spawnEntity(loc, EntityType.SPLASH_POTION);
                return;
            // NONE lands here and plays nothing.
            default:
                return;
        }

    }


    private FireworkEffect getRandomFireworkEffect() {
        // Truncating Math.random() * 2 gives 0 or 1 with equal chance, so trail and flicker are
        // each on half the time.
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

        // Each channel falls in 0 to 254, because Math.random() stays below 1. For example, 0.999
        // * 255 = 254.7 truncates to 254.
        int r = (int) (Math.random() * 255);
        int g = (int) (Math.random() * 255);
        int b = (int) (Math.random() * 255);
        // The arguments are passed in blue, green, red order, so this builds the colour (r, g, b).
        Color color = Color.fromBGR(b, g, r);

        FireworkEffect.Type type;
        // Gives 0 to 4 with equal chance, one value per type. For example, 0.65 * 5 = 3.25
        // truncates to 3, which picks CREEPER.
        int rand = (int) (Math.random() * 5);
        if (rand == 0) {
            type = FireworkEffect.Type.BALL;
        } else if (rand == 1) {
            type = FireworkEffect.Type.BALL_LARGE;
        } else if (rand == 2) {
            type = FireworkEffect.Type.BURST;
        } else if (rand == 3) {
            type = FireworkEffect.Type.CREEPER;
        } else {
            type = FireworkEffect.Type.STAR;
        }

        return FireworkEffect.builder().trail(trail).flicker(flicker).withColor(color).with(type).build();
    }

    public void setupEverWorld(World world, String trailName) {
        this.everWorld = world;
        this.everWorldTrail = TrailType.getType(trailName);
    }

    public enum TrailType {
        SMOKE, FIRE, ENDER, NONE, FIREWORK, TNT, BATMAN, POTION;

        /**
         * Matches the constant name ignoring case, so "firework" gives FIREWORK. A null or unknown
         * name returns null instead of NONE.
         */
        public static TrailType getType(String name) {
            for(TrailType value : values()) {
                if(value.toString().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return null;
        }
    }
}
