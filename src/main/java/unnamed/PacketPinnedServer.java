package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PacketPinnedServer extends WSPacket
{
    private final List<String[]> pinnedServers = new ArrayList<>();

    @Override
    public void handleClient(PacketBuffer reader)
    {
        int size = reader.readInt();

        for (int i = 0; i < size; ++i)
        {
            this.pinnedServers.add(new String[] {reader.readString(128), reader.readString(128)});
        }
    }

    @Override
    public void handleOutgoing(PacketBuffer writer)
    {
        int size = writer.readInt();

        for (int i = 0; i < size; ++i)
        {
            this.pinnedServers.add(new String[] {writer.readString(128), writer.readString(128)});
        }
    }

    @Override
    public void handleServer(WSPacketHandler handler)
    {
        CheatBreaker.getInstance().getServerManager().getPinnedServers().clear();
        CheatBreaker.getInstance().getServerManager().getPinnedServers().addAll(this.pinnedServers);
    }
}
