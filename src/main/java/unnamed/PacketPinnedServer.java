package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PacketPinnedServer extends WSPacket
{
    private final List<String[]> pinnedServers = new ArrayList<>();

    @Override
    public void write(PacketBuffer reader)
    {
        reader.writeInt(this.pinnedServers.size());

        for (String[] server : this.pinnedServers)
        {
            reader.writeString(server[0]).writeString(server[1]);
        }
    }

    @Override
    public void read(PacketBuffer writer)
    {
        int size = writer.readInt();

        for (int i = 0; i < size; ++i)
        {
            this.pinnedServers.add(new String[] {writer.readString(128), writer.readString(128)});
        }
    }

    @Override
    public void handle(PacketHandler handler)
    {
        CheatBreaker.getInstance().getServerManager().getPinnedServers().clear();
        CheatBreaker.getInstance().getServerManager().getPinnedServers().addAll(this.pinnedServers);
    }
}
