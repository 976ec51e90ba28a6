// Stand-in for the game engine's options: the key bindings (key_<description>:<code>, saved on each rebind) and
// GUI scale (guiScale: 0 auto, 1 small, 2 normal, 3 large) that the client reads, the chat and animation options,
// the selected resource packs, language and sound volumes, read from and saved to options.txt.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    public KeyBinding2 keyBindChat = new KeyBinding2("key.chat", Keyboard.KEY_T, "key.categories.multiplayer");
    public EnumChatVisibility chatVisibility = EnumChatVisibility.FULL;
    public boolean chatColors = true, chatLinks = true, chatLinksPrompt = true, showCape = true, enableVsync;
    public float chatOpacity = 1.0F, chatScale = 1.0F, chatWidth = 1.0F, chatHeightFocused = 1.0F, chatHeightUnfocused = 0.4375F, cloudHeight;
    public int particleSetting, framerateLimit = 120, renderDistanceChunks = 8, thirdPersonView;
    public boolean hideGui;
    public final Set<SettingOption> animations = EnumSet.range(SettingOption.ANIMATED_WATER, SettingOption.ANIMATED_TEXTURES);
    public KeyBinding2[] keyBindings = {keyBindAttack, keyBindUseItem, keyBindForward, keyBindLeft, keyBindBack, keyBindRight,
            keyBindJump, keyBindSneak, keyBindSprint, keyBindPlayerList, keyBindChat};

    public GameSettings(File gameDir) {
        this.optionsFile = new File(gameDir, "options.txt");
        loadOptions();
    }

    public float getOptionFloatValue(SettingOption option) {
        return switch (option) {
            case CHAT_OPACITY -> chatOpacity;
            case CHAT_SCALE -> chatScale;
            case CHAT_WIDTH -> chatWidth;
            case CHAT_HEIGHT_FOCUSED -> chatHeightFocused;
            case CHAT_HEIGHT_UNFOCUSED -> chatHeightUnfocused;
            case CLOUD_HEIGHT -> cloudHeight;
            case FRAMERATE_LIMIT -> framerateLimit;
            case RENDER_DISTANCE -> renderDistanceChunks;
            default -> 0.0F;
        };
    }

    public void setOptionFloatValue(SettingOption option, float value) {
        switch (option) {
            case CHAT_OPACITY -> chatOpacity = value;
            case CHAT_SCALE -> chatScale = value;
            case CHAT_WIDTH -> chatWidth = value;
            case CHAT_HEIGHT_FOCUSED -> chatHeightFocused = value;
            case CHAT_HEIGHT_UNFOCUSED -> chatHeightUnfocused = value;
            case CLOUD_HEIGHT -> cloudHeight = value;
            case FRAMERATE_LIMIT -> framerateLimit = (int) value;
            case RENDER_DISTANCE -> renderDistanceChunks = (int) value;
            default -> { }
        }
        if (option.name().startsWith("CHAT_") && Minecraft.getMinecraft().ingameGUI != null) {
            Minecraft.getMinecraft().ingameGUI.getChatGUI().refreshChat();
        }
    }

    /**
     * The index of a cycling option's state (0 or 1 for OFF and ON).
     */
    public int getOptionIntValue(SettingOption option) {
        return switch (option) {
            case CHAT_VISIBILITY -> chatVisibility.ordinal();
            case CHAT_COLOR -> chatColors ? 1 : 0;
            case CHAT_LINKS -> chatLinks ? 1 : 0;
            case CHAT_LINKS_PROMPT -> chatLinksPrompt ? 1 : 0;
            case SHOW_CAPE -> showCape ? 1 : 0;
            case PARTICLES -> particleSetting;
            default -> animations.contains(option) ? 1 : 0;
        };
    }

    public void setOptionIntValue(SettingOption option, int value) {
        switch (option) {
            case CHAT_VISIBILITY -> chatVisibility = EnumChatVisibility.values()[value];
            case CHAT_COLOR -> chatColors = value == 1;
            case CHAT_LINKS -> chatLinks = value == 1;
            case CHAT_LINKS_PROMPT -> chatLinksPrompt = value == 1;
            case SHOW_CAPE -> showCape = value == 1;
            case PARTICLES -> particleSetting = value;
            default -> {
                if (value == 1) animations.add(option); else animations.remove(option);
            }
        }
    }

    /**
     * Steps a cycling option on by the amount, wrapping round after its last state.
     */
    public void setOptionValue(SettingOption option, int amount) {
        setOptionIntValue(option, (getOptionIntValue(option) + amount) % option.getStates().length);
    }

    public String getOptionDisplayString(SettingOption option) {
        if (!option.isFloat()) {
            return option.getLabel() + ": " + option.getStates()[getOptionIntValue(option)];
        }
        float value = getOptionFloatValue(option);
        return option.getLabel() + ": " + switch (option) {
            case CHAT_WIDTH -> ChatHud.calcChatWidth(value) + "px";
            case CHAT_HEIGHT_FOCUSED, CHAT_HEIGHT_UNFOCUSED -> ChatHud.calcChatHeight(value) + "px";
            case FRAMERATE_LIMIT -> (int) value + " fps";
            case RENDER_DISTANCE -> (int) value + " chunks";
            default -> (int) (value * 100.0F) + "%";
        };
    }

    /**
     * Turns every animation option on, particles to All, or all off, particles to Minimal.
     */
    public void setAllAnimations(boolean on) {
        animations.clear();
        if (on) {
            animations.addAll(EnumSet.range(SettingOption.ANIMATED_WATER, SettingOption.ANIMATED_TEXTURES));
        }
        particleSetting = on ? 0 : 2;
    }

    public void saveOptions() {
        List<String> lines = new ArrayList<>();
        for (SettingOption option : SettingOption.values()) {
            lines.add(option.name() + ":" + (option.isFloat() ? String.valueOf(getOptionFloatValue(option)) : String.valueOf(getOptionIntValue(option))));
        }
        lines.add("resourcePacks:" + new Gson().toJson(resourcePackNames));
        lines.add("lang:" + language);
        lines.add("guiScale:" + guiScale);
        for (KeyBinding2 binding : keyBindings) {
            lines.add("key_" + binding.getKeyDescription() + ":" + binding.getKeyCode());
        }
        soundLevels.forEach((category, level) -> lines.add("soundCategory_" + category.getName() + ":" + level));
        try {
            Files.write(optionsFile.toPath(), lines);
        } catch (IOException e) {
            System.err.println("Could not save options: " + e);
        }
    }

    public void loadOptions() {
        try {
            for (String line : optionsFile.exists() ? Files.readAllLines(optionsFile.toPath()) : List.<String>of()) {
                String[] pair = line.split(":", 2);
                try {
                    if (pair[0].equals("resourcePacks")) {
                        resourcePackNames = new Gson().fromJson(pair[1], new TypeToken<List<String>>() {}.getType());
                    } else if (pair[0].equals("lang")) {
                        language = pair[1];
                    } else if (pair[0].equals("guiScale")) {
                        guiScale = Integer.parseInt(pair[1]);
                    } else if (pair[0].startsWith("key_")) {
                        for (KeyBinding2 binding : keyBindings) {
                            if (pair[0].equals("key_" + binding.getKeyDescription())) binding.setKeyCode(Integer.parseInt(pair[1]));
                        }
                    } else if (pair[0].startsWith("soundCategory_") && SoundCategory.getCategory(pair[0].substring(14)) != null) {
                        soundLevels.put(SoundCategory.getCategory(pair[0].substring(14)), Float.parseFloat(pair[1]));
                    } else {
                        SettingOption option = SettingOption.valueOf(pair[0]);
                        if (option.isFloat()) setOptionFloatValue(option, Float.parseFloat(pair[1]));
                        else setOptionIntValue(option, Integer.parseInt(pair[1]));
                    }
                } catch (RuntimeException e) {
                    // not one of these options, or a bad value: keep the default
                }
            }
        } catch (IOException e) {
            System.err.println("Could not read options: " + e);
        }
        KeyBinding2.rebuildKeyIndex();
    }

    /**
     * A key's name; mouse buttons are stored as button - 100.
     */
    public static String getKeyDisplayString(int keyCode) {
        return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
    }

    public void setOptionKeyBinding(KeyBinding2 binding, int keyCode) {
        binding.setKeyCode(keyCode);
        saveOptions();
    }

    public float getSoundLevel(SoundCategory category) {
        return soundLevels.getOrDefault(category, 1.0F);
    }

    public void setSoundLevel(SoundCategory category, float level) {
        soundLevels.put(category, level);
    }
}
