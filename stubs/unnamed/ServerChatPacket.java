// Stand-in for the game engine's chat packet from the server (play state, id 2): the line as chat JSON.
package unnamed;

public class ServerChatPacket extends Packet {
    private String json;

    public ServerChatPacket() {
    }

    public ServerChatPacket(String json) {
        this.json = json;
    }

    @Override
    public void read(PacketBuffer buf) {
        json = buf.readString(32767);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(json);
    }

    @Override
    public void handle(NetHandler handler) {
        handler.handleChat(this);
    }

    public String getJson() {
        return json;
    }
}
