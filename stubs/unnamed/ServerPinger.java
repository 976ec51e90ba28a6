// Stand-in for the game engine's server pinger: resolves and connects at once (so an unknown host or a closed
// port throws to the caller), then asks for the status and times the ping on its own thread, filling in the
// server data and marking it ready.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ServerPinger {
    public void ping(ServerInfo info) throws IOException {
        InetSocketAddress address = Minecraft.toAddress(info.serverIP);
        int port = info.serverPort > 0 ? info.serverPort : address.getPort();
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(InetAddress.getByName(address.getHostString()), port), 5000);
        socket.setSoTimeout(30000);
        Thread thread = new Thread(() -> exchange(socket, info, address.getHostString(), port), "Server Pinger");
        thread.setDaemon(true);
        thread.start();
    }

    private static void exchange(Socket socket, ServerInfo info, String host, int port) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            PacketBuffer handshake = new PacketBuffer(Unpooled.buffer());
            handshake.writeVarInt(0);
            new HandshakePacket(5, host, port, ProtocolState.STATUS).write(handshake);
            PacketBuffer.writeFrame(socket.getOutputStream(), handshake);
            PacketBuffer request = new PacketBuffer(Unpooled.buffer());
            request.writeVarInt(0);
            PacketBuffer.writeFrame(socket.getOutputStream(), request);
            PacketBuffer response = PacketBuffer.readFrame(in);
            response.readVarInt();
            JsonObject json = JsonParser.parseString(response.readString(32767)).getAsJsonObject();
            JsonElement description = json.get("description");
            info.motd = description.isJsonObject() ? description.getAsJsonObject().get("text").getAsString() : description.getAsString();
            info.version = json.getAsJsonObject("version").get("protocol").getAsInt();
            info.gameVersion = json.getAsJsonObject("version").get("name").getAsString();
            JsonObject players = json.getAsJsonObject("players");
            info.populationInfo = players.get("online").getAsInt() + "/" + players.get("max").getAsInt();
            long start = System.currentTimeMillis();
            PacketBuffer ping = new PacketBuffer(Unpooled.buffer());
            ping.writeVarInt(1);
            ping.writeLong(start);
            PacketBuffer.writeFrame(socket.getOutputStream(), ping);
            PacketBuffer.readFrame(in);
            info.responseTime = System.currentTimeMillis() - start;
            info.ready = true;
        } catch (Exception e) {
            info.responseTime = -1L;
            info.motd = ChatColor.DARK_RED + "Can't connect to server.";
        }
    }
}
