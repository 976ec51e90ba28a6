// Stand-in for the game engine's NBT compound tag.
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProfileValue extends ProfileData {
    public ProfileValue() {
        super(10, new LinkedHashMap<String, ProfileData>());
    }

    @SuppressWarnings("unchecked")
    Map<String, ProfileData> map() {
        return (Map<String, ProfileData>) value;
    }

    public void setTag(String key, ProfileData tag) { map().put(key, tag); }
    public void setString(String key, String s) { setTag(key, new ProfileData(8, s)); }
    public void setInteger(String key, int i) { setTag(key, new ProfileData(3, i)); }
    public void setLong(String key, long l) { setTag(key, new ProfileData(4, l)); }
    public void setBoolean(String key, boolean b) { setTag(key, new ProfileData(1, (byte) (b ? 1 : 0))); }
    public void setByteArray(String key, byte[] b) { setTag(key, new ProfileData(7, b)); }
    public boolean hasKey(String key) { return map().containsKey(key); }

    /**
     * A stored tag of another type gives the fallback, so getInteger on a byte, short or long tag
     * gives 0 here, unlike the game's compound, which converts any numeric tag to the type asked
     * for.
     */
    private Object get(String key, int id, Object fallback) {
        ProfileData tag = map().get(key);
        return tag != null && tag.id == id ? tag.value : fallback;
    }

    public String getString(String key) { return (String) get(key, 8, ""); }
    public int getInteger(String key) { return (Integer) get(key, 3, 0); }
    public long getLong(String key) { return (Long) get(key, 4, 0L); }
    public boolean getBoolean(String key) { return (Byte) get(key, 1, (byte) 0) != 0; }
    public byte[] getByteArray(String key) { return (byte[]) get(key, 7, new byte[0]); }

    public ProfileValue getCompound(String key) {
        ProfileData tag = map().get(key);
        return tag instanceof ProfileValue ? (ProfileValue) tag : new ProfileValue();
    }

    public NbtList getList(String key, int type) {
        ProfileData tag = map().get(key);
        return tag instanceof NbtList && (((NbtList) tag).size() == 0 || ((NbtList) tag).type == type) ? (NbtList) tag : new NbtList();
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, ProfileData> e : map().entrySet()) {
            out.writeByte(e.getValue().id);
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static ProfileValue readCompound(DataInput in) throws IOException {
        ProfileValue compound = new ProfileValue();
        for (byte id; (id = in.readByte()) != 0; ) {
            String key = in.readUTF();
            compound.setTag(key, read(id, in));
        }
        return compound;
    }
}
