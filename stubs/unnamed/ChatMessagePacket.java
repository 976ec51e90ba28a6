// Stand-in for the game engine's chat packet that the client sends to the server (play state, id 1).
package unnamed;

public class ChatMessagePacket extends Packet {
    private String message;

    public ChatMessagePacket() {
    }

    public ChatMessagePacket(String message) {
        this.message = message.length() > 100 ? message.substring(0, 100) : message;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.message = buf.readString(100);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(message);
    }

    @Override
    public void handle(NetHandler handler) {
    }

    public String getMessage() {
        return message;
    }
}
