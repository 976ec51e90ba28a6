/*
 * Carries one item stack's type, damage, count, slot and tag as a network packet; read and write
 * use the same field order and widths, and handle passes the packet to a listener.
 */
package unnamed;

public class SlotData extends Packet {
  private int itemType;
  private int damage;
  private int count;
  private int slot;
  private ProfileValue nbtTag;
  
  public SlotData() {
    
  }

  public SlotData(int type, int damage, int count, int slot, ProfileValue nbtTag) {
    this.itemType = type;
    this.damage = damage;
    this.count = count;
    this.slot = slot;
    this.nbtTag = nbtTag;
  }

  @Override
  public void read(PacketBuffer buffer) {
    this.itemType = buffer.readInt();
    this.damage = buffer.readShort();
    this.count = buffer.readInt();
    this.slot = buffer.readUnsignedByte();
    this.nbtTag = buffer.readNbtTag();
  }

  @Override
  public void write(PacketBuffer buffer) {
    buffer.writeInt(this.itemType);
    // Damage is sent as a short and slot as a single byte, which read takes back unsigned, so
    // slots round-trip only from 0 to 255.
    buffer.writeShort(this.damage);
    buffer.writeInt(this.count);
    buffer.writeByte((byte) this.slot);
    buffer.writeNbtTag(this.nbtTag);
  }

  public void accept(PacketListener listener) {
    listener.handle(this);
  }

  public int getType() {
    return itemType;
  }

  public int getDamage() {
    return damage;
  }

  public int getCount() {
    return count;
  }

  public int getSlot() {
    return slot;
  }

  public ProfileValue getNbtTag() {
    return nbtTag;
  }

  @Override
  public void handle(NetHandler handler) {
   // The handler must also implement PacketListener, or the cast throws ClassCastException.
   accept((PacketListener) handler);
    
  }
}
