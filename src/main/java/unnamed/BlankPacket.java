package unnamed;

/**
 * A registered packet that carries no fields: it writes and reads nothing and asks nothing of the
 * handler.
 */
public abstract class BlankPacket extends WSPacket {
    @Override
    public void write(PacketBuffer buffer) {
    }

    @Override
    public void read(PacketBuffer buffer) {
    }

    @Override
    public void handle(PacketHandler handler) {
    }
}
