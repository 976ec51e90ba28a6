// Stand-in for the game engine's options: the key bindings and GUI scale that the client reads; the selected
// resource packs, language and sound volumes, read from and saved to options.txt.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public final File optionsFile;
    public int guiScale = 0;
    public boolean touchscreen;
    public List<String> resourcePackNames = new ArrayList<>();
    public String language = "en_US";
    private final Map<SoundCategory, Float> soundLevels = new EnumMap<>(SoundCategory.class);
    public KeyBinding2 pendingKeyBinding;
    public KeyBinding2 keyBindForward = new KeyBinding2("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding2 keyBindLeft = new KeyBinding2("key.left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding2 keyBindBack = new KeyBinding2("key.back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding2 keyBindRight = new KeyBinding2("key.right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding2 keyBindJump = new KeyBinding2("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding2 keyBindSneak = new KeyBinding2("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
    public KeyBinding2 keyBindSprint = new KeyBinding2("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
    public KeyBinding2 keyBindAttack = new KeyBinding2("key.attack", -100, "key.categories.gameplay");
    public KeyBinding2 keyBindUseItem = new KeyBinding2("key.use", -99, "key.categories.gameplay");
    public KeyBinding2 keyBindPlayerList = new KeyBinding2("key.playerlist", Keyboard.KEY_TAB, "key.categories.multiplayer");

    public GameSettings(File gameDir) {
        this.optionsFile = new File(gameDir, "options.txt");
        loadOptions();
    }

    public void loadOptions() {
        try {
            for (String line : Files.readAllLines(optionsFile.toPath())) {
                String[] pair = line.split(":", 2);
                if (pair[0].equals("resourcePacks")) {
                    resourcePackNames = new Gson().fromJson(pair[1], new TypeToken<List<String>>() {}.getType());
                } else if (pair[0].equals("lang")) {
                    language = pair[1];
                } else if (pair[0].startsWith("soundCategory_") && SoundCategory.getCategory(pair[0].substring(14)) != null) {
                    soundLevels.put(SoundCategory.getCategory(pair[0].substring(14)), Float.parseFloat(pair[1]));
                }
            }
        } catch (IOException | RuntimeException e) {
            // no readable options yet: the defaults stay
        }
    }

    /**
     * Rewrites the pack, language and sound lines of options.txt and keeps every other line.
     */
    public void saveOptions() {
        try {
            List<String> lines = new ArrayList<>();
            if (optionsFile.isFile()) {
                for (String line : Files.readAllLines(optionsFile.toPath())) {
                    if (!line.startsWith("resourcePacks:") && !line.startsWith("lang:") && !line.startsWith("soundCategory_")) {
                        lines.add(line);
                    }
                }
            }
            lines.add("resourcePacks:" + new Gson().toJson(resourcePackNames));
            lines.add("lang:" + language);
            soundLevels.forEach((category, level) -> lines.add("soundCategory_" + category.getName() + ":" + level));
            Files.write(optionsFile.toPath(), lines);
        } catch (IOException e) {
            System.err.println("Could not save options: " + e);
        }
    }

    public float getSoundLevel(SoundCategory category) {
        return soundLevels.getOrDefault(category, 1.0F);
    }

    public void setSoundLevel(SoundCategory category, float level) {
        soundLevels.put(category, level);
    }
}
