package unnamed;

import io.netty.buffer.Unpooled;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Measures a server's response time with the game's status ping: handshake, status request, then a
 * ping whose pong is timed. Runs off the render thread.
 */
public class PingFetcher {

    public void fetch(ServerInfo info) {
        InetSocketAddress address = Minecraft.toAddress(info.serverIP);
        try (Socket socket = new Socket()) {
            socket.connect(address, 5000);
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            PacketBuffer handshake = new PacketBuffer(Unpooled.buffer());
            handshake.writeVarInt(0);
            handshake.writeVarInt(5);
            handshake.writeString(address.getHostString());
            handshake.writeShort(address.getPort());
            handshake.writeVarInt(1);
            PacketBuffer.writeFrame(out, handshake);
            PacketBuffer request = new PacketBuffer(Unpooled.buffer());
            request.writeVarInt(0);
            PacketBuffer.writeFrame(out, request);
            PacketBuffer.readFrame(in);
            long start = System.currentTimeMillis();
            PacketBuffer ping = new PacketBuffer(Unpooled.buffer());
            ping.writeVarInt(1);
            ping.writeLong(start);
            PacketBuffer.writeFrame(out, ping);
            PacketBuffer.readFrame(in);
            info.responseTime = System.currentTimeMillis() - start;
        } catch (IOException | RuntimeException e) {
            ClientLogger.logError("Ping of " + info.serverIP + " failed: " + e);
        }
    }
}
