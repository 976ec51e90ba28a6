/*
 * Carries a boolean and a player id string. read takes them in the same order that write puts
 * them, so both sides agree on the byte layout. handle does nothing when the packet arrives.
 */
package unnamed;

/**
 * The answer to a friend request: accepted or denied, and the requesting player's id.
 */
public class PacketId21 extends WSPacket {
    private boolean accepted;
    private String playerId;

    public PacketId21() {
    }

    public PacketId21(boolean accepted, String playerId) {
        this.accepted = accepted;
        this.playerId = playerId;
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeBoolean(accepted);
        buffer.writeString(playerId);
    }

    @Override
    public void read(PacketBuffer buffer) {
        accepted = buffer.readBoolean();
        playerId = buffer.readString(52);
    }

    @Override
    public void handle(PacketHandler handler) {
    }

    public boolean isAccepted() {
        return accepted;
    }

    public String getPlayerId() {
        return playerId;
    }
}
