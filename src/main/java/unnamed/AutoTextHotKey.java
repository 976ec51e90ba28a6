/*
 * For each key press, looks up the key code in a concurrent map and sends any mapped text to the
 * server as a chat packet. This class neither fills the map nor registers the handler.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AutoTextHotKey extends Module {

    private final Map<Integer, String> keyTextMap = new ConcurrentHashMap<>();

    public AutoTextHotKey() {
        super("AutoHotKey Text");

        this.setPreview("AutoHotKey Text", 1.5f);

    }

    public void onKeyPress(final KeyPressEvent event) {
        final int key = event.getKey();
        if (!keyTextMap.containsKey(key)) return;

        Minecraft.getMinecraft().getNetHandler().sendPacket(
                new ChatMessagePacket(keyTextMap.get(key)));
    }
}
