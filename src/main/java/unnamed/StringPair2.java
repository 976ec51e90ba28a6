package unnamed;

public class StringPair2 extends WSPacket {

    private String key;
    private String value;

    public StringPair2() {}

    public StringPair2(String key, String value) {
        this.key = key;
        this.value = value;
    }
    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeString(key);
        buffer.writeString(value);
    }

    /**
     * Reads key then value, in the order write writes them. The key is read with a limit of
     * 52 and the value with a limit of 1024.
     */
    @Override
    public void read(PacketBuffer buffer) {
        key = buffer.readString(52);
        value = buffer.readString(1024);
    }

    @Override
    public void handle(PacketHandler handler) { handler.handle(this);
    }
    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
