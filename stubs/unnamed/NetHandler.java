// Stand-in for the game engine's client play connection. Connected to a game server, it logs in (handshake,
// login start) and writes each packet framed as the game does (length, id, body); in singleplayer the
// integrated server only logs it.
package unnamed;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

public class NetHandler {
    private static final List<Class<? extends Packet>> PLAY_IDS = java.util.Arrays.asList(null, ChatMessagePacket.class,
            null, null, null, null, null, null, null, null, null, EntityActionPacket.class,
            null, null, null, null, null, null, null, PlayerAbilitiesPacket.class);
    private final Scoreboard scoreboard = new Scoreboard();
    private final Socket socket;

    public NetHandler(Socket socket, String username) throws IOException {
        this.socket = socket;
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
            return;
        }
        try {
            PacketBuffer.writeFrame(socket.getOutputStream(), body);
        } catch (IOException e) {
            System.err.println("Could not send " + packet + ": " + e);
        }
    }
}
