// Stand-in for the game engine's network connection: over a socket (frames of length, id and body; AES/CFB8
// once encryption is on), the client's end or the integrated server's end of a LAN connection (which reads
// the handshake's next state and answers a status ping as the game server stand-in does), or a local channel
// to the integrated server (packets passed as objects). Received packets wait in a queue until
// processReceivedPackets hands them to the handler on the game thread; a login disconnect closes the channel
// with its reason as soon as it is read.
package unnamed;

import io.netty.buffer.Unpooled;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class NetworkManager {
    private final Socket socket;
    private NetworkManager peer;
    private InputStream in;
    private OutputStream out;
    private final Queue<Packet> received = new ConcurrentLinkedQueue<>();
    private volatile ProtocolState state = ProtocolState.HANDSHAKING;
    private volatile Object handler;
    private volatile ChatComponent closeReason;
    private boolean disconnectHandled;
    private boolean serverSide;
    private volatile Cipher decrypt;

    private NetworkManager(Socket socket) throws IOException {
        this.socket = socket;
        if (socket != null) {
            this.in = socket.getInputStream();
            this.out = socket.getOutputStream();
        }
    }

    public static NetworkManager connect(InetAddress address, int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(address, port), 5000);
        return open(socket, false);
    }

    /** A connection over the socket; the server side reads serverbound packets and writes clientbound ones. */
    public static NetworkManager open(Socket socket, boolean serverSide) throws IOException {
        NetworkManager manager = new NetworkManager(socket);
        manager.serverSide = serverSide;
        Thread reader = new Thread(manager::readPackets, serverSide ? "Server IO" : "Client IO");
        reader.setDaemon(true);
        reader.start();
        return manager;
    }

    /** Two ends of a local channel: the client's and the integrated server's. */
    public static NetworkManager[] createLocalPair() {
        try {
            NetworkManager client = new NetworkManager(null), server = new NetworkManager(null);
            client.peer = server;
            server.peer = client;
            client.state = server.state = ProtocolState.LOGIN;
            return new NetworkManager[]{client, server};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void readPackets() {
        // Each byte is deciphered as it is read, so encryption turned on while a read waits applies to it.
        DataInputStream data = new DataInputStream(new InputStream() {
            @Override
            public int read() throws IOException {
                int b = in.read();
                return b < 0 || decrypt == null ? b : decrypt.update(new byte[]{(byte) b})[0] & 255;
            }
        });
        try {
            while (true) {
                PacketBuffer buf = PacketBuffer.readFrame(data);
                int id = buf.readVarInt();
                if (state == ProtocolState.STATUS) {
                    GameServerStandIn.answerStatus(id, buf, out);
                    continue;
                }
                Packet packet = Packet.createPacket(serverSide ? state.serverbound : state.clientbound, id);
                if (packet == null) {
                    System.out.println("Skipped packet " + id + " in state " + state);
                    continue;
                }
                packet.read(buf);
                if (packet instanceof LoginSuccessPacket) state = ProtocolState.PLAY;
                if (packet instanceof DisconnectWrapperPacket disconnect) closeChannel(disconnect.getReason());
                if (packet instanceof HandshakePacket handshake) state = handshake.getNextState();
                else received.add(packet);
            }
        } catch (IOException e) {
            closeChannel(new TranslatedComponent("disconnect.genericReason", "End of stream"));
        }
    }

    public void setState(ProtocolState newState) {
        if (handler instanceof LoginListener) ((LoginListener) handler).checkProtocol(state, newState);
        state = newState;
    }

    public void setHandler(Object handler) {
        this.handler = handler;
    }

    public Object getHandler() {
        return handler;
    }

    public synchronized void sendPacket(Packet packet) {
        ProtocolState packetState = ProtocolState.of(packet.getClass());
        if (packetState != null && packetState != state && peer == null) {
            state = packetState;
        }
        if (closeReason != null) return;
        if (peer != null) {
            peer.received.add(packet);
            return;
        }
        PacketBuffer body = new PacketBuffer(Unpooled.buffer());
        body.writeVarInt((serverSide ? state.clientbound : state.serverbound).inverse().get(packet.getClass()));
        packet.write(body);
        try {
            PacketBuffer.writeFrame(out, body);
        } catch (IOException e) {
            closeChannel(new TranslatedComponent("disconnect.genericReason", e.toString()));
        }
    }

    /** Hands the queued packets to the handler, ticks a login listener and reports a closed channel once. */
    public void processReceivedPackets() {
        for (Packet packet; (packet = received.poll()) != null; ) {
            if (handler instanceof LoginListener && packet instanceof PlayerInfoPacket) ((LoginListener) handler).handleHello((PlayerInfoPacket) packet);
            else if (handler instanceof LoginListener && packet instanceof KeyResponsePacket) ((LoginListener) handler).handleKey((KeyResponsePacket) packet);
            else if (handler instanceof LoginHandler) ((LoginHandler) handler).handle(packet);
            else if (handler instanceof NetHandler) packet.handle((NetHandler) handler);
            else if (handler instanceof String name && Minecraft.getMinecraft().integratedServer != null) {
                Minecraft.getMinecraft().integratedServer.handlePlayPacket(this, name, packet);
            }
            else System.out.println("[Integrated server] " + packet + " from " + handler);
        }
        if (handler instanceof LoginListener) ((LoginListener) handler).tick();
        if (closeReason != null && !disconnectHandled) {
            disconnectHandled = true;
            if (handler instanceof LoginListener) ((LoginListener) handler).onDisconnected(closeReason);
            if (handler instanceof LoginHandler) ((LoginHandler) handler).onDisconnected(closeReason);
        }
    }

    public void closeChannel(ChatComponent reason) {
        if (closeReason != null) return;
        closeReason = reason;
        if (peer != null) peer.closeChannel(reason);
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }

    public boolean isChannelOpen() {
        return closeReason == null;
    }

    public SocketAddress getRemoteAddress() {
        return socket != null ? socket.getRemoteSocketAddress() : InetSocketAddress.createUnresolved("local", 0);
    }

    public boolean isLocalChannel() {
        return peer != null;
    }

    public void enableEncryption(SecretKey key) {
        if (socket == null) return;
        try {
            decrypt = cipher(Cipher.DECRYPT_MODE, key);
            out = new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, key));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(mode, key, new IvParameterSpec(key.getEncoded()));
        return cipher;
    }
}
