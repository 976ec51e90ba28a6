/*
 * Decodes an inbound packet holding two flags and two keyed tables of entries, then passes itself
 * to a handler. write sends nothing, and both maps stay null until read runs.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

public class PacketId4 extends WSPacket {
    private boolean firstFlag;
    private boolean secondFlag;
    private Map<String, ImmutableList<Object>> onlineFriends;
    private Map<String, ImmutableList<Object>> offlineFriends;

    @Override
    public void write(PacketBuffer packetBuffer) {
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        this.firstFlag = packetBuffer.readBoolean();
        this.secondFlag = packetBuffer.readBoolean();
        // Both counts come before any entry, so the online block and then the offline block are
        // read in that fixed order. A count of zero or less leaves its map empty.
        int onlineCount = packetBuffer.readInt();
        int offlineCount = packetBuffer.readInt();
        this.onlineFriends = new HashMap<>();

        int i;
        for(i = 0; i < onlineCount; ++i) {
            // Each online value is a list of a string, an int and a string. A repeated key
            // replaces the earlier entry.
            this.onlineFriends.put(packetBuffer.readString(52), ImmutableList.of(packetBuffer.readString(32), packetBuffer.readInt(), packetBuffer.readString(256)));
        }

        this.offlineFriends = new HashMap<>();

        for(i = 0; i < offlineCount; ++i) {
            this.offlineFriends.put(packetBuffer.readString(52), ImmutableList.of(packetBuffer.readString(32), packetBuffer.readLong()));
        }
    }

    @Override
    public void handle(PacketHandler packetHandler) {
        packetHandler.handle(this);
    }

    public boolean isFirstFlag() {
        return this.firstFlag;
    }

    public boolean isSecondFlag() {
        return this.secondFlag;
    }

    public Map<String, ImmutableList<Object>> getOnlineFriends() {
        return this.onlineFriends;
    }

    public Map<String, ImmutableList<Object>> getOfflineFriends() {
        return this.offlineFriends;
    }
}
