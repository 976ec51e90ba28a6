// Stand-in for the game engine's player abilities packet (play state, id 19): flying, flight allowed and
// creative as flags, then the fly and walk speeds.
package unnamed;

public class PlayerAbilitiesPacket extends Packet {
    private int flags;
    private float flySpeed;
    private float walkSpeed;

    public PlayerAbilitiesPacket() {
    }

    public PlayerAbilitiesPacket(PlayerCapabilities capabilities) {
        this.flags = (capabilities.isFlying ? 2 : 0) | (capabilities.allowFlying ? 4 : 0) | (capabilities.isCreativeMode ? 8 : 0);
        this.flySpeed = capabilities.getFlySpeed();
        this.walkSpeed = capabilities.getWalkSpeed();
    }

    @Override
    public void read(PacketBuffer buf) {
        flags = buf.readByte();
        flySpeed = buf.readFloat();
        walkSpeed = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(flags);
        buf.writeFloat(flySpeed);
        buf.writeFloat(walkSpeed);
    }

    @Override
    public void handle(NetHandler handler) {
    }

    @Override
    public String toString() {
        return "PlayerAbilitiesPacket flags " + flags;
    }
}
