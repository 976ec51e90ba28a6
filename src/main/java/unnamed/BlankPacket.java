package unnamed;

/**
 * A registered packet that carries no fields: it writes and reads nothing and asks nothing of the
 * handler.
 */
public abstract class BlankPacket extends WSPacket {
    @Override
    public void handleClient(PacketBuffer buffer) {
    }

    @Override
    public void handleOutgoing(PacketBuffer buffer) {
    }

    @Override
    public void handleServer(PacketHandler handler) {
    }
}
