// Stand-in for the Bukkit server API, written from the plug-in's calls; not the real server.
package org.bukkit;

/**
 * One firework burst: its shape, colour and the trail and flicker flags.
 */
public class FireworkEffect {

    /**
     * A second call replaces the colour here; Bukkit adds each colour to a list.
     */
    public enum Type {
        BALL, BALL_LARGE, BURST, CREEPER, STAR
    }

    private final boolean flicker, trail;
    private final Color color;
    private final Type type;

    private FireworkEffect(boolean flicker, boolean trail, Color color, Type type) {
        this.flicker = flicker;
        this.trail = trail;
        this.color = color;
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + " " + color + " trail=" + trail + " flicker=" + flicker;
    }

    public static class Builder {

        private boolean flicker, trail;
        private Color color;
        private Type type = Type.BALL;

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder withColor(Color color) {
            this.color = color;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Builds even with no colour set; Bukkit throws IllegalStateException then.
         */
        public FireworkEffect build() {
            return new FireworkEffect(flicker, trail, color, type);
        }
    }
}
