/*
 * Carries a mode number and an array of Element entries, some possibly null. The list constructor
 * fills it for sending. The no-argument constructor leaves it empty for read, which rebuilds mode,
 * count and entries in the same order that write emits them. handle requires a PacketListener and
 * passes this packet to it.
 */
package unnamed;

import java.util.List;

public class PacketEntries extends Packet {
    private int mode;
    private Element[] entries;

    public PacketEntries() {

    }

    public PacketEntries(int mode, List list) {
        this.mode = mode;
        this.entries = new Element[list.size()];
        for (int i = 0; i < this.entries.length; i++) {
            Element elem = (Element) list.get(i);
            // store copies so later changes to the source list don't affect the packet
            this.entries[i] = elem == null ? null : elem.copy();
        }
    }

    public void read(PacketBuffer buf) {
        // Mode travels as one byte and is read back unsigned, so only 0 to 255 round-trip; for
        // example, 257 arrives as 1.
        this.mode = buf.readUnsignedByte();
        short size = buf.readShort();
        this.entries = new Element[size];
        for (int i = 0; i < size; i++) {
            this.entries[i] = buf.readItemStack();
        }

    }

    public void write(PacketBuffer buf) {
        buf.writeByte(this.mode);
        buf.writeShort(this.entries.length);
        for (Element elem : this.entries) {
            buf.writeItemStack(elem);
        }

    }

    public void dispatch(PacketListener listener) {
        listener.handle(this);
    }

    public int getMode() {
        return this.mode;
    }

    public Element[] getEntries() {
        return this.entries;
    }

    public void handle(NetHandler handler) {
        // Throws ClassCastException if the handler is not a PacketListener.
        this.dispatch((PacketListener) handler);
    }
}
