package unnamed;

/**
 * Carries no fields. All three handlers read and write nothing.
 */
public class FriendsCallEndPacket extends WSPacket {

    @Override
    public void handleClient(PacketBuffer b) {
    }

    @Override
    public void handleOutgoing(PacketBuffer b) {
    }

    @Override
    public void handleServer(PacketHandler handler) {
    }
}
