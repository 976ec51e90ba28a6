// Stand-in for the game engine's client play connection (the play packet listener): sends the client's
// packets over its network manager (a game server, or the integrated server's local channel) and takes the
// play packets it receives: item stacks, and chat (shown on the chat HUD). Before any login it only logs what
// would be sent.
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class NetHandler implements PacketListener {
    private final Scoreboard scoreboard = new Scoreboard();
    private final NetworkManager networkManager;

    public NetHandler(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public Scoreboard getPlayerInfoMap() {
        return scoreboard;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public void sendPacket(Packet packet) {
        if (networkManager == null) {
            System.out.println("[Not connected] " + packet);
        } else {
            networkManager.sendPacket(packet);
        }
    }

    @Override
    public void handle(PacketEntries packet) {
        System.out.println("Received " + packet.getEntries().length + " item stacks for window " + packet.getMode());
    }

    @Override
    public void handle(SlotData packet) {
        System.out.println("Received slot " + packet.getSlot() + ": item " + packet.getType() + " x" + packet.getCount());
    }

    /**
     * Prints the server's chat line: the JSON's text, its colour, and its line id if any.
     */
    public void handleChat(ServerChatPacket packet) {
        JsonObject json = JsonParser.parseString(packet.getJson()).getAsJsonObject();
        TextComponent component = new TextComponent(json.get("text").getAsString());
        if (json.has("color")) {
            component.getStyle().color = ChatColor.valueOf(json.get("color").getAsString().toUpperCase());
        }
        Minecraft.getMinecraft().ingameGUI.getChatGUI().printChatWithId(component, json.has("id") ? json.get("id").getAsInt() : 0);
    }
}
