// Stand-in for a game server on 127.0.0.1: answers the status ping (MOTD, version, players) and logs the
// handshake, the login start (answered with login success, offline UUID) and every play packet it receives.
// After the login it greets the player in chat, and it answers chat (see answerChat).
// Run: GameServerStandIn [port] (default 25565).
package unnamed;

import com.google.gson.JsonObject;

import io.netty.buffer.Unpooled;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GameServerStandIn {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 25565;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Game server stand-in on 127.0.0.1:" + port);
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    private static void sendChat(DataOutputStream out, String json) throws IOException {
        PacketBuffer chat = new PacketBuffer(Unpooled.buffer());
        chat.writeVarInt(2);
        chat.writeString(json);
        PacketBuffer.writeFrame(out, chat);
    }

    /**
     * The answer to a chat line, as chat JSON: "/say TEXT" gives "[name] TEXT"; "/id N TEXT" gives TEXT as chat
     * line N (replacing the earlier line N); another command "Unknown command" in red; plain text "<name> text".
     */
    public static String answerChat(String name, String message) {
        JsonObject json = new JsonObject();
        String[] words = message.split(" ", 3);
        if (words[0].equals("/say") && words.length > 1) {
            json.addProperty("text", "[" + name + "] " + message.substring(5));
        } else if (words[0].equals("/id") && words.length == 3 && words[1].matches("\\d{1,9}")) {
            json.addProperty("text", words[2]);
            json.addProperty("id", Integer.parseInt(words[1]));
        } else if (message.startsWith("/")) {
            json.addProperty("text", "Unknown command");
            json.addProperty("color", "red");
        } else {
            json.addProperty("text", "<" + name + "> " + message);
        }
        return json.toString();
    }

    /** The answer to a status request (id 0: MOTD, players and version) or a ping (id 1: the pong). */
    static void answerStatus(int id, PacketBuffer packet, OutputStream out) throws IOException {
        PacketBuffer reply = new PacketBuffer(Unpooled.buffer());
        reply.writeVarInt(id);
        if (id == 0) {
            reply.writeString("{\"description\":\"A stand-in server\",\"players\":{\"max\":20,\"online\":2},"
                    + "\"version\":{\"name\":\"1.7.10\",\"protocol\":5}}");
        } else {
            reply.writeLong(packet.readLong());
        }
        PacketBuffer.writeFrame(out, reply);
    }

    private static void serve(Socket socket) {
        int state = 0;
        String name = "";
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                PacketBuffer packet = PacketBuffer.readFrame(in);
                int id = packet.readVarInt();
                if (state == 0) {
                    int protocol = packet.readVarInt();
                    String host = packet.readString(255);
                    int port = packet.readUnsignedShort();
                    state = packet.readVarInt();
                    System.out.println("Handshake: protocol " + protocol + ", " + host + ":" + port + ", next state " + state);
                } else if (state == 1 && id < 2) {
                    answerStatus(id, packet, out);
                } else if (state == 2 && id == 0) {
                    name = packet.readString(16);
                    System.out.println("Login start: " + name);
                    PacketBuffer success = new PacketBuffer(Unpooled.buffer());
                    success.writeVarInt(2);
                    success.writeString(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString());
                    success.writeString(name);
                    PacketBuffer.writeFrame(out, success);
                    state = 3;
                    JsonObject welcome = new JsonObject();
                    welcome.addProperty("text", "Welcome to the stand-in server, " + name + "!");
                    sendChat(out, welcome.toString());
                } else if (state == 3 && id == 1) {
                    String message = packet.readString(100);
                    System.out.println("Chat: " + message);
                    sendChat(out, answerChat(name, message));
                } else {
                    System.out.println("Packet " + id + " (" + packet.readableBytes() + " bytes) in state " + state);
                }
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException | RuntimeException e) {
            System.out.println("Connection ended: " + e);
        }
    }
}
