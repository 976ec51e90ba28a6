// Stand-in for the game engine's connection states with the packet ids of each direction.
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public enum ProtocolState {
    HANDSHAKING(-1, new Class[]{HandshakePacket.class}, new Class[0]),
    /**
     * Only a few packet ids are registered here, whereas the game's PLAY state maps every packet
     * of both directions.
     */
    PLAY(0, new Class[]{null, ChatMessagePacket.class, null, null, null, null, null, null, null, null, null, EntityActionPacket.class,
            null, null, null, null, CreativeSlotPacket.class, null, null, PlayerAbilitiesPacket.class,
            null, null, ClientStatusPacket.class, C17PacketCustomPayload.class}, new Class[56]),
    STATUS(1, new Class[0], new Class[0]),
    LOGIN(2, new Class[]{PlayerInfoPacket.class, KeyResponsePacket.class}, new Class[]{DisconnectWrapperPacket.class, KeyRequestPacket.class, LoginSuccessPacket.class});

    public final int id;
    public final BiMap<Integer, Class> serverbound = HashBiMap.create(), clientbound = HashBiMap.create();

    ProtocolState(int id, Class[] serverbound, Class[] clientbound) {
        this.id = id;
        if (id == 0) {
            clientbound[0x02] = ServerChatPacket.class;
            clientbound[0x37] = StatisticsPacket.class;
            clientbound[0x2F] = SlotData.class;
            clientbound[0x30] = PacketEntries.class;
        }
        for (int i = 0; i < serverbound.length; i++) if (serverbound[i] != null) this.serverbound.put(i, serverbound[i]);
        for (int i = 0; i < clientbound.length; i++) if (clientbound[i] != null) this.clientbound.put(i, clientbound[i]);
    }

    public static ProtocolState of(Class packet) {
        for (ProtocolState state : values()) {
            if (state.serverbound.containsValue(packet) || state.clientbound.containsValue(packet)) return state;
        }
        return null;
    }
}
