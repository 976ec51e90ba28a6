// Stand-in for the game engine's client status packet (play state, id 0x16): respawn, a stats request or the
// inventory achievement.
package unnamed;

public class ClientStatusPacket extends Packet {
    private ClientStatusAction action;

    public ClientStatusPacket() {
    }

    public ClientStatusPacket(ClientStatusAction action) {
        this.action = action;
    }

    @Override
    public void read(PacketBuffer buf) {
        action = ClientStatusAction.values()[buf.readByte()];
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(action.ordinal());
    }

    @Override
    public void handle(NetHandler handler) {
    }

    public ClientStatusAction getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "ClientStatusPacket " + action;
    }
}

enum ClientStatusAction {
    PERFORM_RESPAWN, REQUEST_STATS, OPEN_INVENTORY_ACHIEVEMENT
}
