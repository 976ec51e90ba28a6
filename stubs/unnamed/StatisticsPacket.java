// Stand-in for the game engine's statistics packet that the server sends in answer to a stats request: a count
// per stat id. Handled, it sets the client's counts and tells an open stats screen to build its lists.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatisticsPacket extends Packet {
    private final Map<String, Integer> counts = new LinkedHashMap<>();

    public StatisticsPacket() {
    }

    public StatisticsPacket(StatsManager stats) {
        stats.getCounts().forEach((stat, count) -> counts.put(stat.id, count));
    }

    @Override
    public void read(PacketBuffer buf) {
        for (int i = buf.readVarInt(); i > 0; i--) {
            counts.put(buf.readString(32767), buf.readVarInt());
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(counts.size());
        counts.forEach((id, count) -> {
            buf.writeString(id);
            buf.writeVarInt(count);
        });
    }

    @Override
    public void handle(NetHandler handler) {
        Minecraft mc = Minecraft.getMinecraft();
        counts.forEach((id, count) -> mc.statsManager.setStat(StatList.byId.get(id), count));
        if (mc.currentScreen instanceof StatsUpdateListener listener) {
            listener.createStatLists();
        }
    }
}
