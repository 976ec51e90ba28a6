// Stand-in for the game engine's creative inventory action packet (play state, id 0x10): a slot number and the
// stack now in it (item id, count, damage, no tag; id -1 for an empty slot).
package unnamed;

public class CreativeSlotPacket extends Packet {
    private int slot;
    private Element stack;

    public CreativeSlotPacket() {
    }

    public CreativeSlotPacket(int slot, Element stack) {
        this.slot = slot;
        this.stack = stack;
    }

    @Override
    public void read(PacketBuffer buf) {
        slot = buf.readShort();
        int id = buf.readShort();
        if (id >= 0) {
            int count = buf.readByte();
            stack = new Element(Item.getItemById(id), count, buf.readShort());
            buf.readShort();
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeShort(slot);
        if (stack == null) {
            buf.writeShort(-1);
        } else {
            buf.writeShort(Item.getIdFromItem(stack.getItem()));
            buf.writeByte(stack.stackSize);
            buf.writeShort(stack.getItemDamage());
            buf.writeShort(-1);
        }
    }

    @Override
    public void handle(NetHandler handler) {
    }

    public int getSlot() {
        return slot;
    }

    public Element getStack() {
        return stack;
    }

    @Override
    public String toString() {
        return "CreativeSlotPacket slot " + slot + ": " + stack;
    }
}
