/*
 * Base type for websocket packets: subclasses serialize through write and read and dispatch
 * themselves through handle. REGISTRY maps each packet class to its numeric id in both directions,
 * and the helpers read and write length-prefixed byte arrays.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import io.netty.buffer.ByteBuf;

public abstract class WSPacket {

	/**
	 * Because it is a BiMap, each id maps back to exactly one class. Guava's put throws if an id
	 * is already bound to a different class. The ids are not contiguous, so readers cannot assume
	 * a dense range.
	 */
	public static BiMap<Class<?>, Integer> REGISTRY = HashBiMap.create();

	static {
		REGISTRY.put(KeyExchangePacket.class, 0);
		REGISTRY.put(PacketId1.class, 1);
		REGISTRY.put(PacketId2.class, 2);
		REGISTRY.put(PacketId3.class, 3);

		REGISTRY.put(PacketId4.class, 4);
		REGISTRY.put(StringPair2.class, 5);
		REGISTRY.put(PacketId6.class, 6);
		REGISTRY.put(BulkPacket.class, 7);

		REGISTRY.put(CosmeticsPacket.class, 8);
		REGISTRY.put(ClientIdentityPacket.class, 9);

		REGISTRY.put(PacketId16.class, 16);
		REGISTRY.put(PacketId17.class, 17);
		REGISTRY.put(LoginPacket.class, 18);
		REGISTRY.put(PacketId19.class, 19);
		REGISTRY.put(CosmeticPacket.class, 20);
		REGISTRY.put(PacketId21.class, 21);
		REGISTRY.put(PacketId22.class, 22);
		REGISTRY.put(PacketId23.class, 23);
		REGISTRY.put(PacketId24.class, 24);
		REGISTRY.put(PacketId25.class, 25);
		REGISTRY.put(PacketId32.class, 32);
		REGISTRY.put(PacketId33.class, 33);
		REGISTRY.put(PacketId34.class, 34);
		REGISTRY.put(PacketId37.class, 37);

		REGISTRY.put(PacketPinnedServer.class, 38);
		REGISTRY.put(BanMessagePacket.class, 39);
		REGISTRY.put(ChangelogPacket.class, 40);
		REGISTRY.put(DisabledLunarServersPacket.class, 41);
		REGISTRY.put(BlockedServerPacket.class, 45);

		REGISTRY.put(FriendsCallAlertPacket.class, 42);
		REGISTRY.put(FriendsCallEndPacket.class, 43);
		REGISTRY.put(FriendsCallStartPacket.class, 44);
		REGISTRY.put(CBProfilesAddPacket.class, 46);
		REGISTRY.put(WSPacketBugReport.class, 47);
		REGISTRY.put(WSPacketEmote.class, 48);

		REGISTRY.put(PacketServerTheme.class, 95);
	}

	public abstract void write(PacketBuffer buffer);

	public abstract void read(PacketBuffer buffer);

	public abstract void handle(PacketHandler handler);

	protected void writeByteArray(ByteBuf buf, byte[] bytes) {
		// The length is written as a 16-bit prefix: lengths above 32767 come back negative in
		// readByteArray, and lengths above 65535 keep only their low 16 bits.
		buf.writeShort((short) bytes.length);
		buf.writeBytes(bytes);
	}

	protected byte[] readByteArray(ByteBuf buf) {
		// A negative prefix gives an empty array without consuming the following bytes. If the
		// buffer holds fewer bytes than the prefix says, Netty's readBytes throws.
		short length = buf.readShort();
		if (length < 0) {
			System.out.println("[WS] Key was smaller than nothing! Weird key!");
			return new byte[0];
		} else {
			byte[] bytes = new byte[length];
			buf.readBytes(bytes);
			return bytes;
		}
	}
}
