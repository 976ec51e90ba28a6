// Stand-in for the game engine's NBT tag base: a typed value (byte, short, int, long, float, double, byte
// array, string, int array) with the binary NBT encoding; ProfileValue (compound) and NbtList extend it.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ProfileData {
    final byte id;
    final Object value;

    ProfileData(int id, Object value) {
        this.id = (byte) id;
        this.value = value;
    }

    void write(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte((Byte) value);
            case 2 -> out.writeShort((Short) value);
            case 3 -> out.writeInt((Integer) value);
            case 4 -> out.writeLong((Long) value);
            case 5 -> out.writeFloat((Float) value);
            case 6 -> out.writeDouble((Double) value);
            case 7 -> { out.writeInt(((byte[]) value).length); out.write((byte[]) value); }
            case 8 -> out.writeUTF((String) value);
            case 11 -> { out.writeInt(((int[]) value).length); for (int i : (int[]) value) out.writeInt(i); }
        }
    }

    static ProfileData read(int id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new ProfileData(id, in.readByte());
            case 2: return new ProfileData(id, in.readShort());
            case 3: return new ProfileData(id, in.readInt());
            case 4: return new ProfileData(id, in.readLong());
            case 5: return new ProfileData(id, in.readFloat());
            case 6: return new ProfileData(id, in.readDouble());
            case 7: byte[] bytes = new byte[in.readInt()]; in.readFully(bytes); return new ProfileData(id, bytes);
            case 8: return new ProfileData(id, in.readUTF());
            case 9: return NbtList.readList(in);
            case 10: return ProfileValue.readCompound(in);
            case 11: int[] ints = new int[in.readInt()]; for (int i = 0; i < ints.length; i++) ints[i] = in.readInt(); return new ProfileData(id, ints);
            default: throw new IOException("Unknown tag type " + id);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProfileData && ((ProfileData) o).id == id && java.util.Objects.deepEquals(value, ((ProfileData) o).value);
    }

    /**
     * Only the type id makes the hash here, so all tags of one type share a hash; the game's tags
     * also mix their value into it.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
