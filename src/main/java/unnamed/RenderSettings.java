/*
 * Keeps the minimap's key bindings and three display options in memory and mirrors them to a
 * key:value text file in the game data directory. Creating an instance makes it the static
 * instance. load() reads the file over the defaults, and save() rewrites the whole file;
 * setBinding saves after every change. A binding's line is found by "key_" plus that binding's
 * description, so the description, not the array position, ties a line to its binding.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/**
 * The minimap's settings store: its key bindings, waypoint shadows and name tags and their maximum
 * distance, kept in minimap.txt in the game directory. load() loads it, save() saves it.
 */
public class RenderSettings {
    /**
     * The store the minimap's screens save through when they close.
     */
    public static RenderSettings instance;
    public final Minecraft minecraft = Minecraft.getMinecraft();
    /**
     * The array order is the index that getBindingName, getBindingLabel and setBinding take, so
     * valid indexes run from 0 to 5; Toggle Mobs starts unbound.
     */
    public final KeyBinding2[] bindings = {
            new KeyBinding2("Zoom", Keyboard.KEY_Z, "controls.minimap.title"),
            new KeyBinding2("Fullscreen", Keyboard.KEY_X, "controls.minimap.title"),
            new KeyBinding2("Menu", Keyboard.KEY_M, "controls.minimap.title"),
            new KeyBinding2("Waypoint Menu", Keyboard.KEY_U, "controls.minimap.title"),
            new KeyBinding2("New Waypoint", Keyboard.KEY_N, "controls.minimap.title"),
            new KeyBinding2("Toggle Mobs", Keyboard.KEY_NONE, "controls.minimap.title")};
    public boolean shadowsEnabled = true;
    public boolean nameTagsEnabled = true;
    /**
     * Saved and read back as a decimal integer, for example "maxDistance:1000".
     */
    public int maxDistance = 1000;
    public boolean sceneFlag;
    /**
     * Set while the minimap has nothing on screen; its screens then leave the depth buffer alone.
     */
    public boolean cleared;
    private TextureHandler textures;
    /**
     * Field initializers run in textual order, so minecraft, declared above, is already set when
     * this path is built from its data directory.
     */
    private final File file = new File(minecraft.mcDataDir, "minimap.txt");

    public RenderSettings() {
        // Each new instance replaces the previous one.
        instance = this;
    }

    public void attach(TextureHandler textures) {
        this.textures = textures;
    }

    public String getBindingName(int index) {
        return GameSettings.getKeyDisplayString(bindings[index].getKeyCode());
    }

    public String getBindingLabel(int index) {
        return I18n.format(bindings[index].getKeyDescription());
    }

    public void setBinding(int index, int keyCode) {
        bindings[index].setKeyCode(keyCode);
        // Every change rewrites the whole file at once.
        save();
    }

    public void load() {
        // With no file, every field keeps its default.
        if (!file.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                // The limit of 2 keeps any later colons in the value, so "maxDistance:250" gives
                // {"maxDistance", "250"}. A line without a colon gives one element, so entry[1]
                // throws, and the catch below ends the read there.
                String[] entry = line.split(":", 2);
                switch (entry[0]) {
                    // parseBoolean gives true only for "true" in any case; any other text turns
                    // the option off.
                    case "shadows" -> shadowsEnabled = Boolean.parseBoolean(entry[1]);
                    case "nameTags" -> nameTagsEnabled = Boolean.parseBoolean(entry[1]);
                    // A value that is not a number throws NumberFormatException. The catch below
                    // then skips the remaining lines and the index rebuild.
                    case "maxDistance" -> maxDistance = Integer.parseInt(entry[1]);
                    // A key that matches no binding's "key_" name is ignored.
                    default -> {
                        for (KeyBinding2 binding : bindings) {
                            if (("key_" + binding.getKeyDescription()).equals(entry[0])) {
                                binding.setKeyCode(Integer.parseInt(entry[1]));
                            }
                        }
                    }
                }
            }
            // Runs once, after all lines are applied, so the key lookup reflects the new codes.
            KeyBinding2.rebuildKeyIndex();
        } catch (IOException | RuntimeException e) {
            // The fields set by lines before the failing one keep their new values.
            ClientLogger.log("Could not read " + file + ": " + e);
        }
    }

    public void save() {
        // Writes the bindings first and then the three options; load accepts the lines in any
        // order.
        List<String> lines = new ArrayList<>();
        for (KeyBinding2 binding : bindings) {
            lines.add("key_" + binding.getKeyDescription() + ":" + binding.getKeyCode());
        }
        lines.add("shadows:" + shadowsEnabled);
        lines.add("nameTags:" + nameTagsEnabled);
        lines.add("maxDistance:" + maxDistance);
        try {
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            ClientLogger.log("Could not save " + file + ": " + e);
        }
    }
}
