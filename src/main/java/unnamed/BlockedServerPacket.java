package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BlockedServerPacket extends WSPacket {

    private final List<String> blockedServers = new ArrayList<>();

    @Override
    public void write(PacketBuffer buffer) {
        // The count comes first, then that many names; read reads each up to 128
        // characters, and a zero or negative count adds nothing.
        buffer.writeInt(blockedServers.size());
        for (String server : blockedServers) {
            buffer.writeString(server);
        }
    }

    @Override
    public void read(PacketBuffer buffer) {
        int size = buffer.readInt();
        for (int i = 0; i < size; i++) {
            blockedServers.add(buffer.readString(128));
        }
    }

    @Override
    public void handle(PacketHandler handler) {
        // Clearing before addAll replaces the whole blocked list instead of merging with it.
        CheatBreaker.getInstance().getServerManager().getBlockedServers().clear();
        CheatBreaker.getInstance().getServerManager().getBlockedServers().addAll(blockedServers);
    }
}
