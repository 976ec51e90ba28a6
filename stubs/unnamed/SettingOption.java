// Stand-in for the game engine's option enum: each option's label, and either the names of the states it
// cycles through or the range (and step) of its slider.
package unnamed;

public enum SettingOption {
    CHAT_VISIBILITY("Chat", "Shown", "Commands Only", "Hidden"), CHAT_COLOR("Colors"), CHAT_LINKS("Web Links"),
    CHAT_OPACITY("Opacity", 0.0F, 1.0F, 0.0F), CHAT_LINKS_PROMPT("Prompt on Links"), CHAT_SCALE("Scale", 0.0F, 1.0F, 0.0F),
    CHAT_HEIGHT_FOCUSED("Focused Height", 0.0F, 1.0F, 0.0F), CHAT_HEIGHT_UNFOCUSED("Unfocused Height", 0.0F, 1.0F, 0.0F),
    CHAT_WIDTH("Width", 0.0F, 1.0F, 0.0F), SHOW_CAPE("Cape"),
    ANIMATED_WATER("Water Animated"), ANIMATED_LAVA("Lava Animated"), ANIMATED_FIRE("Fire Animated"),
    ANIMATED_PORTAL("Portal Animated"), ANIMATED_REDSTONE("Redstone Animated"), ANIMATED_EXPLOSION("Explosion Animated"),
    ANIMATED_FLAME("Flame Animated"), ANIMATED_SMOKE("Smoke Animated"), VOID_PARTICLES("Void Particles"),
    WATER_PARTICLES("Water Particles"), RAIN_SPLASH("Rain Splash"), PORTAL_PARTICLES("Portal Particles"),
    POTION_PARTICLES("Potion Particles"), DRIPPING_WATER_LAVA("Dripping Water/Lava"), ANIMATED_TERRAIN("Terrain Animated"),
    ANIMATED_ITEMS("Items Animated"), ANIMATED_TEXTURES("Textures Animated"), PARTICLES("Particles", "All", "Decreased", "Minimal"),
    CLOUD_HEIGHT("Cloud Height", 0.0F, 1.0F, 0.0F), FRAMERATE_LIMIT("Max Framerate", 0.0F, 260.0F, 10.0F),
    RENDER_DISTANCE("Render Distance", 2.0F, 16.0F, 1.0F);

    private final String label;
    private final String[] states;
    private final float min, max, step;

    SettingOption(String label, String... states) {
        this.label = label;
        this.states = states.length == 0 ? new String[]{"OFF", "ON"} : states;
        this.min = this.max = this.step = 0.0F;
    }

    SettingOption(String label, float min, float max, float step) {
        this.label = label;
        this.states = null;
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public static SettingOption getById(int id) {
        return values()[id];
    }

    public int getId() {
        return ordinal();
    }

    public String getLabel() {
        return label;
    }

    public String[] getStates() {
        return states;
    }

    public boolean isFloat() {
        return states == null;
    }

    /**
     * Maps a stored value (snapped to the step, clamped to the range) onto 0..1.
     */
    public float normalizeValue(float value) {
        return (snap(value) - min) / (max - min);
    }

    public float denormalizeValue(float value) {
        return snap(min + (max - min) * value);
    }

    private float snap(float value) {
        if (step > 0.0F) {
            value = step * Math.round(value / step);
        }
        return Math.max(min, Math.min(max, value));
    }
}
