package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.netty.buffer.Unpooled;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.SecretKey;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The websocket link to the client's backend. Every packet is one binary frame: its id from
 * WSPacket.REGISTRY as a VarInt, then its own bytes. Incoming packets are handled on the socket's
 * thread. The link starts with the key exchange, then the identity and the login; after that the
 * backend sends the friends, requests, cosmetics, servers, theme, changelog and profiles.
 */
public class PacketHandler extends WebSocketClient {
    private final ChatLogManager chatLogManager = new ChatLogManager();
    private final List<FriendRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, List> playerCosmetics = new ConcurrentHashMap<>();
    private ClientIdentityPacket identity;
    private boolean loggedIn;
    private Timer animationTimer;

    public PacketHandler(URI uri) {
        super(uri);
    }

    public boolean isConnected() {
        return isOpen();
    }

    /**
     * Packets sent while the link is down are dropped.
     */
    public void sendToServer(WSPacket packet) {
        if (!isOpen()) {
            return;
        }
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeVarInt(WSPacket.REGISTRY.get(packet.getClass()));
        packet.write(buffer);
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.readBytes(bytes);
        send(bytes);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        ClientLogger.logWithPrefix("WS", "Connected to " + getURI());
        animationTimer = new Timer("Cosmetic animation", true);
        animationTimer.scheduleAtFixedRate(new AnimatedCosmeticHandler(), 0L, 100L);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        PacketBuffer buffer = new PacketBuffer(Unpooled.wrappedBuffer(bytes));
        int id = buffer.readVarInt();
        Class<?> type = WSPacket.REGISTRY.inverse().get(id);
        if (type == null) {
            ClientLogger.logErrorWithPrefix("WS", "Unknown packet id " + id);
            return;
        }
        try {
            WSPacket packet = (WSPacket) type.getDeclaredConstructor().newInstance();
            packet.read(buffer);
            packet.handle(this);
        } catch (Exception e) {
            ClientLogger.logErrorWithPrefix("WS", "Packet " + type.getSimpleName() + " failed: " + e);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        loggedIn = false;
        if (animationTimer != null) {
            animationTimer.cancel();
        }
        ClientLogger.logWithPrefix("WS", "Disconnected: " + code + " " + reason);
    }

    @Override
    public void onError(Exception e) {
        ClientLogger.logErrorWithPrefix("WS", e.toString());
    }

    /**
     * Answers as the game's login encryption does: a new shared secret and the backend's verify
     * token, both under its public key. Then the identity goes out.
     */
    public void handleKeyExchange(KeyExchangePacket packet) {
        SecretKey secretKey = CryptUtil.createNewSharedKey();
        sendToServer(new PacketId1(CryptUtil.encryptData(packet.getPublicKey(), secretKey.getEncoded()),
                CryptUtil.encryptData(packet.getPublicKey(), packet.getVerifyToken())));
        LoginSession session = Minecraft.getMinecraft().getSession();
        handleClientIdentity(new ClientIdentityPacket(session.getPlayerID(), session.getUsername()), true);
    }

    /**
     * An identity made here is sent; the backend's answer confirms it, and the login follows.
     */
    public void handleClientIdentity(ClientIdentityPacket packet, boolean local) {
        if (local) {
            sendToServer(packet);
            return;
        }
        identity = packet;
        LoginSession session = Minecraft.getMinecraft().getSession();
        sendToServer(new LoginPacket(packet.getUsername(), session.getToken(), System.currentTimeMillis(), false));
    }

    public void handle(LoginPacket packet) {
        loggedIn = true;
        ClientLogger.logWithPrefix("WS", "Logged in as " + packet.getName());
    }

    /**
     * The friend list: the first map holds online friends (name, status ordinal, server), the
     * second offline ones (name, offline since).
     */
    public void handle(PacketId4 packet) {
        Map<String, PlayerStatus> friends = new ConcurrentHashMap<>();
        packet.getOnlineFriends().forEach((id, values) -> friends.put(id, PlayerStatus.newBuilder().playerId(id)
                .name((String) values.get(0)).onlineStatus(OnlineStatus.values()[(Integer) values.get(1)])
                .server((String) values.get(2)).online(true).build()));
        packet.getOfflineFriends().forEach((id, values) -> friends.put(id, PlayerStatus.newBuilder().playerId(id)
                .name((String) values.get(0)).offlineSince((Long) values.get(1)).onlineStatus(OnlineStatus.OFFLINE).build()));
        synchronized (chatLogManager) {
            chatLogManager.getEntries().clear();
            chatLogManager.getEntries().putAll(friends);
        }
        ScaledDisplay.getInstance().getFriendsOverlay().rebuild();
    }

    /**
     * A friend's message: it waits in the chat log until that friend's log is read.
     */
    public void handle(StringPair2 packet) {
        chatLogManager.logChat(packet.getKey(), packet.getValue());
    }

    /**
     * The friend requests, one object each in the bulk: playerId, name, outgoing.
     */
    public void handle(BulkPacket packet) {
        List<FriendRequest> list = new ArrayList<>();
        for (JsonElement element : packet.getBulk()) {
            JsonObject request = element.getAsJsonObject();
            list.add(new FriendRequest(request.get("playerId").getAsString(), request.get("name").getAsString(),
                    request.get("outgoing").getAsBoolean()));
        }
        requests.clear();
        requests.addAll(list);
        ScaledDisplay.getInstance().getFriendsOverlay().rebuild();
    }

    /**
     * A player's cosmetics; the local player's become the client's own list.
     */
    public void handleCosmetics(CosmeticsPacket packet) {
        playerCosmetics.put(packet.getPlayerId(), ImmutableList.copyOf(packet.getCosmetics()));
        if (packet.getPlayerId().equals(Minecraft.getMinecraft().getSession().getPlayerID())) {
            CheatBreaker.getInstance().getCosmetics().clear();
            CheatBreaker.getInstance().getCosmetics().addAll(packet.getCosmetics());
        }
    }

    public ChatLogManager getChatLogManager() {
        return chatLogManager;
    }

    public List<FriendRequest> getRequests() {
        return requests;
    }

    public Map<String, List> getPlayerCosmetics() {
        return playerCosmetics;
    }

    public ClientIdentityPacket getIdentity() {
        return identity;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
