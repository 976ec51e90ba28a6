/*
 * At construction, registers a key-press handler and loads key-to-text bindings from autotext.txt
 * in the game data directory. When a pressed key has a binding, its text is sent to the server as
 * a chat packet. Registration happens before loading.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.lwjgl.input.Keyboard;

public class AutoTextHotKeyModule extends Module {

    private final Map<Integer, String> keyTextMap = new ConcurrentHashMap<>();

    public AutoTextHotKeyModule() {
        super("Keybinds Module");

        this.setPreview("Keybinds", 1.5f);
        registerEvent(KeyPressEvent.class, this::onKeyPress);
        loadKeyTexts(new File(Minecraft.getMinecraft().mcDataDir, "autotext.txt"));
    }

    /**
     * Reads lines of the form KEY=text, where KEY is a keyboard key name such as H or F6.
     */
    private void loadKeyTexts(File file) {
        // A missing file or a directory at that path leaves the map empty without logging
        // anything.
        if (!file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                int separator = line.indexOf('=');
                // "F6=gg" gives separator 2 and key name "F6". A line with no '=', or with '='
                // first, gets KEY_NONE, as does a name LWJGL does not know.
                int key = separator > 0 ? Keyboard.getKeyIndex(line.substring(0, separator).trim().toUpperCase()) : Keyboard.KEY_NONE;
                // "H=" is dropped because nothing follows '='. Text is not trimmed, and a later
                // line for the same key overwrites an earlier one.
                if (key != Keyboard.KEY_NONE && separator + 1 < line.length()) {
                    keyTextMap.put(key, line.substring(separator + 1));
                }
            }
        } catch (IOException e) {
            // readAllLines reads the whole file before parsing, so a read failure adds no
            // bindings.
            ClientLogger.logError("Could not read " + file + ": " + e);
        }
    }

    public void onKeyPress(final KeyPressEvent event) {
        final int key = event.getKey();
        if (!keyTextMap.containsKey(key)) return;

        Minecraft.getMinecraft().getNetHandler().sendPacket(
                new ChatMessagePacket(keyTextMap.get(key)));
    }
}
