// Stand-in for the client's websocket backend: a Java-WebSocket server on 127.0.0.1 that reads its data from the
// JSON file named on its command line, does the key exchange, answers the identity and the login, then sends the
// friends, requests, messages, cosmetics, pinned and blocked servers, theme, changelog, profiles, a call alert and a
// ban message; it answers friend requests accepted or denied and logs every packet it receives.
// Start: BackendStandIn DATA.json [PORT] (default port 8095).
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class BackendStandIn extends WebSocketServer {
    private static final List<String> STATUSES = Arrays.asList("ONLINE", "AWAY", "BUSY", "OFFLINE");
    private final JsonObject data;
    private final KeyPair keyPair = CryptUtil.createNewKeyPair();
    public final List<String> log = new CopyOnWriteArrayList<>();

    /** What the backend knows of one connection: the token it asked for and who logged in. */
    private static class Client {
        byte[] verifyToken = new byte[4];
        String playerId;
    }

    public BackendStandIn(InetSocketAddress address, JsonObject data) {
        super(address);
        this.data = data;
        setReuseAddr(true);
    }

    public static void main(String[] args) throws IOException {
        JsonObject data = JsonParser.parseReader(new FileReader(new File(args[0]))).getAsJsonObject();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8095;
        new BackendStandIn(new InetSocketAddress("127.0.0.1", port), data).start();
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[Backend] " + line);
    }

    @Override
    public void onStart() {
        log("Listening on " + getAddress());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Client client = new Client();
        new SecureRandom().nextBytes(client.verifyToken);
        conn.setAttachment(client);
        log("Connection from " + conn.getRemoteSocketAddress());
        JsonObject exchange = new JsonObject();
        exchange.addProperty("publicKey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        exchange.addProperty("verifyToken", Base64.getEncoder().encodeToString(client.verifyToken));
        send(conn, 0, exchange);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        log("Text frame ignored: " + message);
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        PacketBuffer buffer = new PacketBuffer(Unpooled.wrappedBuffer(message));
        int id = buffer.readVarInt();
        Class<?> type = WSPacket.REGISTRY.inverse().get(id);
        JsonObject packet = decode(id, buffer);
        log("<- " + (type == null ? "unknown id " + id : type.getSimpleName()) + " " + packet);
        Client client = conn.getAttachment();
        synchronized (data) {
            switch (id) {
                case 1 -> {
                    byte[] token = CryptUtil.decryptData(keyPair.getPrivate(), bytes(packet, "token"));
                    int secretLength = CryptUtil.decryptData(keyPair.getPrivate(), bytes(packet, "secret")).length;
                    log((Arrays.equals(token, client.verifyToken) ? "verified token " : "token mismatch ")
                            + Base64.getEncoder().encodeToString(token) + ", shared secret of " + secretLength + " bytes");
                }
                case 9 -> {
                    client.playerId = packet.get("playerId").getAsString();
                    send(conn, 9, packet);
                }
                case 18 -> {
                    send(conn, 18, packet);
                    sendData(conn, client);
                }
                case 21 -> answerRequest(conn, packet.get("playerId").getAsString(), packet.get("accepted").getAsBoolean());
                default -> {
                }
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        log("Closed " + conn.getRemoteSocketAddress() + " " + code);
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        log("Error: " + e);
    }

    private void send(WebSocket conn, int id, JsonObject packet) {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeVarInt(id);
        encode(id, packet, buffer);
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.readBytes(bytes);
        conn.send(bytes);
    }

    private JsonArray array(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private void sendData(WebSocket conn, Client client) {
        sendFriends(conn);
        for (JsonElement message : array("messages")) {
            send(conn, 5, message.getAsJsonObject());
        }
        if (data.has("cosmetics")) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("cosmetics").entrySet()) {
                JsonObject packet = object("cosmetics", entry.getValue());
                packet.addProperty("playerId", entry.getKey().equals("self") ? client.playerId : entry.getKey());
                send(conn, 8, packet);
            }
        }
        send(conn, 38, object("servers", array("pinnedServers")));
        send(conn, 45, object("servers", array("blockedServers")));
        if (data.has("theme")) {
            send(conn, 95, object("colors", data.get("theme")));
        }
        if (data.has("changelog")) {
            send(conn, 40, data.getAsJsonObject("changelog"));
        }
        send(conn, 46, object("uuids", array("profiles")));
        if (data.has("callAlert")) {
            send(conn, 42, data.getAsJsonObject("callAlert"));
        }
        if (data.has("banMessage")) {
            send(conn, 39, object("player", data.get("banMessage")));
        }
    }

    /**
     * The friend list (online friends with status and server, offline ones with the time they
     * left), then the requests in and out.
     */
    private void sendFriends(WebSocket conn) {
        JsonObject packet = new JsonObject();
        JsonArray online = new JsonArray(), offline = new JsonArray();
        for (JsonElement element : array("friends")) {
            JsonObject friend = element.getAsJsonObject().deepCopy();
            if (friend.has("online") && friend.get("online").getAsBoolean()) {
                friend.addProperty("status", STATUSES.indexOf(friend.has("status") ? friend.get("status").getAsString() : "ONLINE"));
                if (!friend.has("server")) friend.addProperty("server", "");
                online.add(friend);
            } else {
                long minutes = friend.has("offlineMinutes") ? friend.get("offlineMinutes").getAsLong() : 0;
                friend.addProperty("offlineSince", System.currentTimeMillis() - minutes * 60000);
                offline.add(friend);
            }
        }
        packet.addProperty("firstFlag", true);
        packet.addProperty("secondFlag", true);
        packet.add("online", online);
        packet.add("offline", offline);
        send(conn, 4, packet);
        send(conn, 7, object("bulk", array("requests")));
    }

    private void answerRequest(WebSocket conn, String playerId, boolean accepted) {
        JsonArray requests = array("requests");
        for (int i = 0; i < requests.size(); i++) {
            JsonObject request = requests.get(i).getAsJsonObject();
            if (request.get("playerId").getAsString().equals(playerId)) {
                requests.remove(i);
                if (accepted && !request.get("outgoing").getAsBoolean()) {
                    JsonObject friend = new JsonObject();
                    friend.addProperty("playerId", playerId);
                    friend.add("name", request.get("name"));
                    friend.addProperty("online", true);
                    if (!data.has("friends")) data.add("friends", new JsonArray());
                    data.getAsJsonArray("friends").add(friend);
                }
                log((accepted ? "accepted " : "denied ") + request.get("name").getAsString());
                break;
            }
        }
        sendFriends(conn);
    }

    private static byte[] bytes(JsonObject packet, String key) {
        return Base64.getDecoder().decode(packet.get(key).getAsString());
    }

    private static void writeBytes(PacketBuffer buffer, JsonObject packet, String key) {
        byte[] bytes = bytes(packet, key);
        buffer.writeShort(bytes.length);
        buffer.writeBytes(bytes);
    }

    private static void readBytes(PacketBuffer buffer, JsonObject packet, String key) {
        byte[] bytes = new byte[buffer.readShort()];
        buffer.readBytes(bytes);
        packet.addProperty(key, Base64.getEncoder().encodeToString(bytes));
    }

    private static void writeStrings(PacketBuffer buffer, JsonObject packet, String... keys) {
        for (String key : keys) {
            buffer.writeString(packet.get(key).getAsString());
        }
    }

    private static void readStrings(PacketBuffer buffer, JsonObject packet, String... keys) {
        for (String key : keys) {
            packet.addProperty(key, buffer.readString(32767));
        }
    }

    /**
     * Writes a packet's fields in the layout the client's packet of that id reads; {@link #decode}
     * reads the same layout back into the same JSON.
     */
    public static void encode(int id, JsonObject packet, PacketBuffer buffer) {
        switch (id) {
            case 0 -> {
                writeBytes(buffer, packet, "publicKey");
                writeBytes(buffer, packet, "verifyToken");
            }
            case 1 -> {
                writeBytes(buffer, packet, "secret");
                writeBytes(buffer, packet, "token");
            }
            case 4 -> {
                buffer.writeBoolean(packet.get("firstFlag").getAsBoolean());
                buffer.writeBoolean(packet.get("secondFlag").getAsBoolean());
                buffer.writeInt(packet.getAsJsonArray("online").size());
                buffer.writeInt(packet.getAsJsonArray("offline").size());
                for (JsonElement friend : packet.getAsJsonArray("online")) {
                    writeStrings(buffer, friend.getAsJsonObject(), "playerId", "name");
                    buffer.writeInt(friend.getAsJsonObject().get("status").getAsInt());
                    writeStrings(buffer, friend.getAsJsonObject(), "server");
                }
                for (JsonElement friend : packet.getAsJsonArray("offline")) {
                    writeStrings(buffer, friend.getAsJsonObject(), "playerId", "name");
                    buffer.writeLong(friend.getAsJsonObject().get("offlineSince").getAsLong());
                }
            }
            case 5 -> writeStrings(buffer, packet, "key", "value");
            case 7 -> buffer.writeString(packet.toString());
            case 8 -> {
                writeStrings(buffer, packet, "playerId");
                buffer.writeInt(packet.getAsJsonArray("cosmetics").size());
                for (JsonElement cosmetic : packet.getAsJsonArray("cosmetics")) {
                    writeStrings(buffer, cosmetic.getAsJsonObject(), "name", "type");
                    buffer.writeFloat(cosmetic.getAsJsonObject().get("scale").getAsFloat());
                    buffer.writeBoolean(cosmetic.getAsJsonObject().get("equipped").getAsBoolean());
                    writeStrings(buffer, cosmetic.getAsJsonObject(), "location");
                }
            }
            case 9 -> writeStrings(buffer, packet, "playerId", "username");
            case 18 -> {
                writeStrings(buffer, packet, "name", "token");
                buffer.writeLong(packet.get("timestamp").getAsLong());
                buffer.writeBoolean(packet.get("remember").getAsBoolean());
            }
            case 20 -> {
                buffer.writeInt(packet.getAsJsonArray("cosmetics").size());
                for (JsonElement cosmetic : packet.getAsJsonArray("cosmetics")) {
                    writeStrings(buffer, cosmetic.getAsJsonObject(), "name", "type");
                    buffer.writeFloat(cosmetic.getAsJsonObject().get("scale").getAsFloat());
                    writeStrings(buffer, cosmetic.getAsJsonObject(), "location");
                    buffer.writeBoolean(cosmetic.getAsJsonObject().get("equipped").getAsBoolean());
                }
            }
            case 21 -> {
                buffer.writeBoolean(packet.get("accepted").getAsBoolean());
                writeStrings(buffer, packet, "playerId");
            }
            case 38 -> {
                buffer.writeInt(packet.getAsJsonArray("servers").size());
                packet.getAsJsonArray("servers").forEach(server -> server.getAsJsonArray().forEach(value -> buffer.writeString(value.getAsString())));
            }
            case 39 -> writeStrings(buffer, packet, "player");
            case 40 -> {
                buffer.writeInt(packet.getAsJsonArray("lines").size());
                writeStrings(buffer, packet, "title");
                packet.getAsJsonArray("lines").forEach(line -> buffer.writeString(line.getAsString()));
            }
            case 42 -> writeStrings(buffer, packet, "caller", "receiver");
            case 45 -> {
                buffer.writeInt(packet.getAsJsonArray("servers").size());
                packet.getAsJsonArray("servers").forEach(server -> buffer.writeString(server.getAsString()));
            }
            case 46 -> {
                buffer.writeInt(packet.getAsJsonArray("uuids").size());
                for (JsonElement element : packet.getAsJsonArray("uuids")) {
                    UUID uuid = UUID.fromString(element.getAsString());
                    buffer.writeLong(uuid.getMostSignificantBits());
                    buffer.writeLong(uuid.getLeastSignificantBits());
                }
            }
            case 95 -> packet.getAsJsonArray("colors").forEach(color -> buffer.writeInt(color.getAsInt()));
            default -> {
            }
        }
    }

    public static JsonObject decode(int id, PacketBuffer buffer) {
        JsonObject packet = new JsonObject();
        switch (id) {
            case 0 -> {
                readBytes(buffer, packet, "publicKey");
                readBytes(buffer, packet, "verifyToken");
            }
            case 1 -> {
                readBytes(buffer, packet, "secret");
                readBytes(buffer, packet, "token");
            }
            case 4 -> {
                packet.addProperty("firstFlag", buffer.readBoolean());
                packet.addProperty("secondFlag", buffer.readBoolean());
                int online = buffer.readInt(), offline = buffer.readInt();
                JsonArray onlineList = new JsonArray(), offlineList = new JsonArray();
                for (int i = 0; i < online; i++) {
                    JsonObject friend = new JsonObject();
                    readStrings(buffer, friend, "playerId", "name");
                    friend.addProperty("status", buffer.readInt());
                    readStrings(buffer, friend, "server");
                    onlineList.add(friend);
                }
                for (int i = 0; i < offline; i++) {
                    JsonObject friend = new JsonObject();
                    readStrings(buffer, friend, "playerId", "name");
                    friend.addProperty("offlineSince", buffer.readLong());
                    offlineList.add(friend);
                }
                packet.add("online", onlineList);
                packet.add("offline", offlineList);
            }
            case 5 -> readStrings(buffer, packet, "key", "value");
            case 7 -> packet = JsonParser.parseString(buffer.readString(32767)).getAsJsonObject();
            case 8 -> {
                readStrings(buffer, packet, "playerId");
                JsonArray list = new JsonArray();
                for (int i = buffer.readInt(); i > 0; i--) {
                    JsonObject cosmetic = new JsonObject();
                    readStrings(buffer, cosmetic, "name", "type");
                    cosmetic.addProperty("scale", buffer.readFloat());
                    cosmetic.addProperty("equipped", buffer.readBoolean());
                    readStrings(buffer, cosmetic, "location");
                    list.add(cosmetic);
                }
                packet.add("cosmetics", list);
            }
            case 9 -> readStrings(buffer, packet, "playerId", "username");
            case 18 -> {
                readStrings(buffer, packet, "name", "token");
                packet.addProperty("timestamp", buffer.readLong());
                packet.addProperty("remember", buffer.readBoolean());
            }
            case 20 -> {
                JsonArray list = new JsonArray();
                for (int i = buffer.readInt(); i > 0; i--) {
                    JsonObject cosmetic = new JsonObject();
                    readStrings(buffer, cosmetic, "name", "type");
                    cosmetic.addProperty("scale", buffer.readFloat());
                    readStrings(buffer, cosmetic, "location");
                    cosmetic.addProperty("equipped", buffer.readBoolean());
                    list.add(cosmetic);
                }
                packet.add("cosmetics", list);
            }
            case 21 -> {
                packet.addProperty("accepted", buffer.readBoolean());
                readStrings(buffer, packet, "playerId");
            }
            case 38 -> {
                JsonArray list = new JsonArray();
                for (int i = buffer.readInt(); i > 0; i--) {
                    JsonArray server = new JsonArray();
                    server.add(buffer.readString(32767));
                    server.add(buffer.readString(32767));
                    list.add(server);
                }
                packet.add("servers", list);
            }
            case 39 -> readStrings(buffer, packet, "player");
            case 40 -> {
                int lines = buffer.readInt();
                readStrings(buffer, packet, "title");
                JsonArray list = new JsonArray();
                for (int i = 0; i < lines; i++) {
                    list.add(buffer.readString(32767));
                }
                packet.add("lines", list);
            }
            case 42 -> readStrings(buffer, packet, "caller", "receiver");
            case 45 -> {
                JsonArray list = new JsonArray();
                for (int i = buffer.readInt(); i > 0; i--) {
                    list.add(buffer.readString(32767));
                }
                packet.add("servers", list);
            }
            case 46 -> {
                JsonArray list = new JsonArray();
                for (int i = buffer.readInt(); i > 0; i--) {
                    list.add(new UUID(buffer.readLong(), buffer.readLong()).toString());
                }
                packet.add("uuids", list);
            }
            case 95 -> {
                JsonArray list = new JsonArray();
                for (int i = 0; i < 6; i++) {
                    list.add(buffer.readInt());
                }
                packet.add("colors", list);
            }
            default -> {
            }
        }
        return packet;
    }
}
