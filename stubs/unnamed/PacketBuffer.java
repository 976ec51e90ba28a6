// Stand-in for the game engine's packet buffer: a netty buffer with the game's VarInt and string encoding.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import io.netty.buffer.Unpooled;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("deprecation")
public class PacketBuffer extends DuplicatedByteBuf {

    public PacketBuffer(ByteBuf buffer) {
        super(buffer);
    }

    /**
     * The buffer itself: the theme packet reads through this.
     */
    public ByteBuf getBuffer() {
        return this;
    }

    public int readVarInt() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public String readString(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 4 || length < 0) {
            throw new RuntimeException("The received encoded string buffer length is not valid: " + length);
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) {
            throw new RuntimeException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
        }
        return text;
    }

    public PacketBuffer writeString(String text) {
        // No size check here, where the game refuses a string over 32767 encoded bytes.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /** An NBT compound as a 16-bit length (-1 for none) and its gzip-compressed bytes. */
    public ProfileValue readNbtTag() {
        short length = readShort();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        readBytes(bytes);
        try {
            return ServerFileIO.decompress(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeNbtTag(ProfileValue tag) {
        if (tag == null) {
            writeShort(-1);
            return;
        }
        try {
            byte[] bytes = ServerFileIO.compress(tag);
            writeShort(bytes.length);
            writeBytes(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** An item stack as its item id (-1 for none), count, damage and NBT tag. */
    public Element readItemStack() {
        short id = readShort();
        if (id < 0) return null;
        Element stack = new Element(id, readByte(), readShort());
        stack.stackTagCompound = readNbtTag();
        return stack;
    }

    public void writeItemStack(Element stack) {
        if (stack == null) {
            writeShort(-1);
            return;
        }
        writeShort(stack.itemId);
        writeByte(stack.stackSize);
        writeShort(stack.itemDamage);
        writeNbtTag(stack.stackTagCompound);
    }

    /**
     * Writes the packet as the game frames it on a connection: its length as a VarInt, then its bytes.
     */
    public static void writeFrame(OutputStream out, PacketBuffer packet) throws IOException {
        PacketBuffer frame = new PacketBuffer(Unpooled.buffer());
        frame.writeVarInt(packet.readableBytes());
        frame.writeBytes(packet);
        byte[] bytes = new byte[frame.readableBytes()];
        frame.readBytes(bytes);
        out.write(bytes);
        out.flush();
    }

    public static PacketBuffer readFrame(DataInputStream in) throws IOException {
        int length = 0, shift = 0, b;
        // No cap on the length's bytes here, where the game's frame decoder rejects a length wider
        // than three bytes (21 bits).
        do {
            b = in.readUnsignedByte();
            length |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        byte[] body = new byte[length];
        in.readFully(body);
        return new PacketBuffer(Unpooled.wrappedBuffer(body));
    }
}
