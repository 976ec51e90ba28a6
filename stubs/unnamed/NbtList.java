// Stand-in for the game engine's NBT list tag: tags of one type.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NbtList extends ProfileData {
    byte type;

    public NbtList() {
        super(9, new ArrayList<ProfileData>());
    }

    @SuppressWarnings("unchecked")
    List<ProfileData> list() {
        return (List<ProfileData>) value;
    }

    /**
     * Each tag resets the type; the game's list keeps its first tag's type and drops tags of
     * another.
     */
    public void add(ProfileData tag) {
        type = tag.id;
        list().add(tag);
    }

    public int size() {
        return list().size();
    }

    public ProfileValue getCompound(int i) {
        return list().get(i) instanceof ProfileValue ? (ProfileValue) list().get(i) : new ProfileValue();
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(size());
        for (ProfileData tag : list()) tag.write(out);
    }

    static NbtList readList(DataInput in) throws IOException {
        NbtList list = new NbtList();
        byte type = in.readByte();
        for (int i = in.readInt(); i > 0; i--) list.add(read(type, in));
        list.type = type;
        return list;
    }
}
