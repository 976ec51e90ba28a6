// Stand-in for the game engine's integrated server: the world (WorldServer in the game folder's saves/World),
// the player list, offline mode and the key pair; local connections log in through the project's
// ServerLoginHandler. Opened to LAN (shareToLan) it turns online and also takes logins on a port of 127.0.0.1
// (through ServerLoginHandler, encrypted and checked with the session service). The host ticks it 20 times a
// second with the local player's position.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class MinecraftServer {
    public static final int VIEW_DISTANCE = 4;
    private final PlayerList playerList = new PlayerList(this);
    private final List<NetworkManager> connections = new CopyOnWriteArrayList<>();
    private boolean onlineMode;
    private KeyPair keyPair;
    public final WorldServer worldServer;
    private int tickCounter;
    /**
     * The statistics the server keeps for the local player.
     */
    public final StatsManager serverStats = new StatsManager();

    public MinecraftServer(File worldDir, boolean onlineMode) {
        this.onlineMode = onlineMode;
        this.worldServer = new WorldServer(new WorldSaveHandler(worldDir), new Random().nextLong());
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public boolean isOnlineMode() {
        return onlineMode;
    }

    public KeyPair getKeyPair() {
        try {
            if (keyPair == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keyPair = generator.generateKeyPair();
            }
            return keyPair;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a local channel whose server end logs in through ServerLoginHandler; returns the client end. */
    public NetworkManager openLocalConnection() {
        NetworkManager[] pair = NetworkManager.createLocalPair();
        pair[1].setHandler(new ServerLoginHandler(this, pair[1]));
        connections.add(pair[1]);
        return pair[0];
    }

    /** Turns online and takes logins on 127.0.0.1:port (0: any free port); returns the port. */
    public int shareToLan(int port) throws IOException {
        onlineMode = true;
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    NetworkManager connection = NetworkManager.open(listener.accept(), true);
                    connection.setHandler(new ServerLoginHandler(this, connection));
                    connections.add(connection);
                }
            } catch (IOException e) {
                System.out.println("[Integrated server] LAN listener stopped: " + e);
            }
        }, "LAN listener");
        thread.setDaemon(true);
        thread.start();
        System.out.println("[Integrated server] Open to LAN on 127.0.0.1:" + listener.getLocalPort());
        return listener.getLocalPort();
    }

    public void tick(double playerX, double playerZ) {
        connections.forEach(NetworkManager::processReceivedPackets);
        connections.removeIf(connection -> !connection.isChannelOpen());
        worldServer.updateChunksAround(playerX, playerZ, VIEW_DISTANCE);
        worldServer.tick();
        if (++tickCounter % 900 == 0) {
            worldServer.saveAll();
        }
    }

    /**
     * The server's answer to a logged-in player's play packet: chat is answered as the game server stand-in
     * does, a stats request with the player's statistics, and the beacon's chosen effects are logged.
     */
    public void handlePlayPacket(NetworkManager connection, String name, Packet packet) {
        System.out.println("[Integrated server] " + packet + " from " + name);
        if (packet instanceof ChatMessagePacket chat) {
            connection.sendPacket(new ServerChatPacket(GameServerStandIn.answerChat(name, chat.getMessage())));
        } else if (packet instanceof ClientStatusPacket status && status.getAction() == ClientStatusAction.REQUEST_STATS) {
            connection.sendPacket(new StatisticsPacket(serverStats));
        } else if (packet instanceof C17PacketCustomPayload payload && payload.getChannel().equals("MC|Beacon")) {
            io.netty.buffer.ByteBuf data = io.netty.buffer.Unpooled.wrappedBuffer(payload.getData());
            System.out.println("[Integrated server] Beacon effects: primary " + data.readInt() + ", secondary " + data.readInt());
        }
    }

    public void stop() {
        worldServer.saveAll();
    }
}
