// Stand-in for the game engine's login disconnect packet: the reason as text.
package unnamed;

public class DisconnectWrapperPacket extends Packet {
    private ChatComponent reason;

    public DisconnectWrapperPacket() {
    }

    public DisconnectWrapperPacket(ChatComponent reason) {
        this.reason = reason;
    }

    public ChatComponent getReason() {
        return reason;
    }

    @Override
    public void read(PacketBuffer buf) {
        // The game parses this string as JSON chat; here it becomes plain text.
        reason = new TextComponent(buf.readString(32767));
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(reason.getUnformattedText());
    }

    @Override
    public void handle(NetHandler handler) {
    }
}
