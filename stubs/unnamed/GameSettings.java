// Stand-in for the game engine's options: the key bindings and GUI scale that the client reads.
package unnamed;

import java.io.File;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public final File optionsFile;
    public int guiScale = 0;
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
    public KeyBinding2[] keyBindings = {keyBindAttack, keyBindUseItem, keyBindForward, keyBindLeft, keyBindBack, keyBindRight,
            keyBindJump, keyBindSneak, keyBindSprint, keyBindPlayerList};

    public GameSettings(File gameDir) {
        this.optionsFile = new File(gameDir, "options.txt");
    }

    /**
     * A key's name; mouse buttons are stored as button - 100.
     */
    public static String getKeyDisplayString(int keyCode) {
        return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
    }

    public void setOptionKeyBinding(KeyBinding2 binding, int keyCode) {
        binding.setKeyCode(keyCode);
    }
}
