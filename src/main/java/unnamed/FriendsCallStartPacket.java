/*
 * Declares caller and receiver UUIDs, but write and read leave them unserialized, and handling
 * does nothing.
 */
package unnamed;

import java.util.UUID;

public class FriendsCallStartPacket extends WSPacket {
    UUID caller;
    UUID receiver;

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
