/*
 * Sends and receives a list of cosmetic entries over a packet buffer. write puts a count first,
 * then for each entry its name, type, a fixed float of 0.16, its location without the first
 * "minecraft:" and its equipped flag. read takes the fields back in that same order, builds a
 * Cosmetic for each entry, prints it and collects it. handle does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CosmeticPacket extends WSPacket {
	private List cosmetics;
	
	public CosmeticPacket() {
		
	}

	public CosmeticPacket(List cosmetics) {
		this.cosmetics = cosmetics;
	}
	
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeInt(cosmetics.size());
		for (Object entry : cosmetics) {
			// Every entry in the list must be a Cosmetic, or the cast throws ClassCastException
			// partway through the write.
			Cosmetic cosmetic = (Cosmetic) entry;
			buffer.writeString(cosmetic.getName());
			buffer.writeString(cosmetic.getType());
			buffer.writeFloat(0.16F);
			// replaceFirst removes the first match anywhere in the string, not only at the start,
			// so "minecraft:" is dropped wherever it first appears.
			buffer.writeString(cosmetic.getCapeLocation().toString().replaceFirst("minecraft:", ""));
			
			buffer.writeBoolean(cosmetic.isEquipped());
		}
	}

	@Override
	public void read(PacketBuffer buffer) {
		int count = buffer.readInt();
		this.cosmetics = new ArrayList();
		for (int i = 0; i < count; i++) {
			// Each entry is read as name (at most 128 chars), type, size, location (at most 512),
			// then equipped.
			String name = buffer.readString(128);
			String type = buffer.readString(32767);
			float size = buffer.readFloat();
			
			String loc = buffer.readString(512);
			

			boolean equipped = buffer.readBoolean();
			Cosmetic cosmetic = new Cosmetic("", name, type, size, equipped, loc);
			System.out.println(cosmetic);
			cosmetics.add(cosmetic);
		}
	}

	@Override
	public void handle(PacketHandler handler) {
		
	}

	public List getCosmetics() {
		return cosmetics;
	}
}
