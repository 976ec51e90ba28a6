/*
 * Carries a list of pinned servers as string pairs; handling it replaces the server manager's
 * pinned list with exactly the received pairs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PacketPinnedServer extends WSPacket
{
    private final List<String[]> pinnedServers = new ArrayList<>();

    @Override
    public void write(PacketBuffer buffer)
    {
        buffer.writeInt(this.pinnedServers.size());

        for (String[] server : this.pinnedServers)
        {
            // The count goes first, then two strings per entry; elements past index 1 of an array
            // are not sent.
            buffer.writeString(server[0]).writeString(server[1]);
        }
    }

    @Override
    public void read(PacketBuffer buffer)
    {
        int size = buffer.readInt();

        for (int i = 0; i < size; ++i)
        {
            // Each string is read with a 128 limit, and entries are appended, so reading twice
            // into one instance accumulates both lists.
            this.pinnedServers.add(new String[] {buffer.readString(128), buffer.readString(128)});
        }
    }

    @Override
    public void handle(PacketHandler handler)
    {
        CheatBreaker.getInstance().getServerManager().getPinnedServers().clear();
        CheatBreaker.getInstance().getServerManager().getPinnedServers().addAll(this.pinnedServers);
    }
}
