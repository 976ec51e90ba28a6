/*
 * Carries a name, token, timestamp and remember flag through a PacketBuffer. write and read handle
 * the fields in one fixed order, so the two must stay in step for the bytes to decode. handle
 * passes the packet to the PacketHandler overload for this type.
 */
package unnamed;

public class LoginPacket extends WSPacket {
    private String name;
    private String token;
    private long timestamp;
    private boolean remember;

    /**
     * Leaves every field at its default until read fills it.
     */
    public LoginPacket() {
    }

    public LoginPacket(final String name, final String token, final long timestamp, final boolean remember) {
        this.name = name;
        this.token = token;
        this.timestamp = timestamp;
        this.remember = remember;
    }

    @Override
    public void write(final PacketBuffer buffer) {
        // Order must match read exactly; changing one side alone shifts every later field.
        buffer.writeString(this.name);
        buffer.writeString(this.token);
        buffer.writeLong(this.timestamp);
        buffer.writeBoolean(this.remember);
    }
	
    @Override
    public void read(final PacketBuffer buffer) {
        // strings are read with their maximum allowed lengths
        this.name = buffer.readString(52);
        this.token = buffer.readString(32);
        this.timestamp = buffer.readLong();
        this.remember = buffer.readBoolean();
    }
	
    @Override
    public void handle(final PacketHandler handler) {
        // Because this has static type LoginPacket, the compiler picks the handler overload taking
        // LoginPacket.
        handler.handle(this);
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getToken() {
        return this.token;
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
    
    public boolean isRemember() {
        return this.remember;
    }
}
