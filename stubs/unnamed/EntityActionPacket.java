// Stand-in for the game engine's entity action packet (play state, id 11): entity id, action, and the
// horse jump power.
package unnamed;

public class EntityActionPacket extends Packet {
    private int entityId;
    private int action;
    private int jumpBoost;

    public EntityActionPacket() {
    }

    public EntityActionPacket(Entity entity, int action, int jumpBoost) {
        this.entityId = entity.entityId;
        this.action = action;
        this.jumpBoost = jumpBoost;
    }

    @Override
    public void read(PacketBuffer buf) {
        entityId = buf.readInt();
        action = buf.readByte();
        jumpBoost = buf.readInt();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(entityId);
        buf.writeByte(action);
        buf.writeInt(jumpBoost);
    }

    @Override
    public void handle(NetHandler handler) {
    }
}
