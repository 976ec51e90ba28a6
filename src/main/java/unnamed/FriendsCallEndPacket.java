/*
 * Packet with no payload; writing, reading and handling all do nothing.
 */
package unnamed;

public class FriendsCallEndPacket extends WSPacket {

    @Override
    public void write(PacketBuffer b) {
    }

    @Override
    public void read(PacketBuffer b) {
    }

    @Override
    public void handle(PacketHandler handler) {
    }
}
