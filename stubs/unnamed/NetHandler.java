// Stand-in for the game engine's client play connection. Connected to a game server, it logs in (handshake,
// login start), writes each packet framed as the game does (length, id, body) and reads the chat the server
// sends (play id 2, chat JSON); in singleplayer the integrated server logs each packet and answers chat as the
// game server stand-in does, answers a stats request from its counts (serverStats) and logs the beacon's
// effects. Received chat goes to the chat HUD on the next tick.
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetHandler {
    private static final List<Class<? extends Packet>> PLAY_IDS = new java.util.ArrayList<>(java.util.Collections.nCopies(0x18, null));
    static {
        PLAY_IDS.set(1, ChatMessagePacket.class);
        PLAY_IDS.set(0x10, CreativeSlotPacket.class);
        PLAY_IDS.set(0x16, ClientStatusPacket.class);
        PLAY_IDS.set(0x17, C17PacketCustomPayload.class);
    }
    public final StatsManager serverStats = new StatsManager();
    private final Scoreboard scoreboard = new Scoreboard();
    private final Socket socket;
    private final String username;
    private final Queue<String> receivedChat = new ConcurrentLinkedQueue<>();
    private final Queue<Packet> receivedPackets = new ConcurrentLinkedQueue<>();

    public NetHandler(Socket socket, String username) throws IOException {
        this.socket = socket;
        this.username = username;
        if (socket != null) {
            InetSocketAddress address = (InetSocketAddress) socket.getRemoteSocketAddress();
            PacketBuffer handshake = new PacketBuffer(Unpooled.buffer());
            handshake.writeVarInt(0);
            handshake.writeVarInt(5);
            handshake.writeString(address.getHostString());
            handshake.writeShort(address.getPort());
            handshake.writeVarInt(2);
            PacketBuffer.writeFrame(socket.getOutputStream(), handshake);
            PacketBuffer loginStart = new PacketBuffer(Unpooled.buffer());
            loginStart.writeVarInt(0);
            loginStart.writeString(username);
            PacketBuffer.writeFrame(socket.getOutputStream(), loginStart);
            Thread reader = new Thread(this::readChat, "Chat reader");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void readChat() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                PacketBuffer packet = PacketBuffer.readFrame(in);
                if (packet.readVarInt() == 2) {
                    receivedChat.add(packet.readString(32767));
                }
            }
        } catch (IOException e) {
            System.err.println("Connection closed: " + e);
        }
    }

    /**
     * Handles the packets received since the last tick, then prints the chat: the JSON's text, its colour, and its
     * line id if any.
     */
    public void update() {
        for (Packet packet; (packet = receivedPackets.poll()) != null; ) {
            packet.handle(this);
        }
        for (String text; (text = receivedChat.poll()) != null; ) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            TextComponent component = new TextComponent(json.get("text").getAsString());
            if (json.has("color")) {
                component.getStyle().color = ChatColor.valueOf(json.get("color").getAsString().toUpperCase());
            }
            Minecraft.getMinecraft().ingameGUI.getChatGUI().printChatWithId(component, json.has("id") ? json.get("id").getAsInt() : 0);
        }
    }

    public Scoreboard getPlayerInfoMap() {
        return scoreboard;
    }

    public void sendPacket(Packet packet) {
        PacketBuffer body = new PacketBuffer(Unpooled.buffer());
        body.writeVarInt(PLAY_IDS.indexOf(packet.getClass()));
        packet.write(body);
        if (socket == null) {
            System.out.println("[Integrated server] " + packet + " " + body.readableBytes() + " bytes");
            if (packet instanceof ChatMessagePacket chat) {
                receivedChat.add(GameServerStandIn.answerChat(username, chat.getMessage()));
            } else if (packet instanceof ClientStatusPacket status && status.getAction() == ClientStatusAction.REQUEST_STATS) {
                receivedPackets.add(new StatisticsPacket(serverStats));
            } else if (packet instanceof C17PacketCustomPayload payload && payload.getChannel().equals("MC|Beacon")) {
                io.netty.buffer.ByteBuf data = Unpooled.wrappedBuffer(payload.getData());
                System.out.println("[Integrated server] Beacon effects: primary " + data.readInt() + ", secondary " + data.readInt());
            }
            return;
        }
        try {
            PacketBuffer.writeFrame(socket.getOutputStream(), body);
        } catch (IOException e) {
            System.err.println("Could not send " + packet + ": " + e);
        }
    }
}
