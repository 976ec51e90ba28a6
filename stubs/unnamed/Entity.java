// Stand-in for the game engine's entity base: position, motion, rotation and a life counter.
package unnamed;

import java.util.UUID;

public class Entity {
    private static int nextEntityId;
    public final int entityId = nextEntityId++;
    public World worldObj;
    public double posX, posY, posZ;
    public double prevPosX, prevPosY, prevPosZ;
    public double motionX, motionY, motionZ;
    public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch;
    public float width = 0.6F, height = 1.8F;
    public int ticksExisted;
    public int hurtTime;
    public boolean onGround = true;
    public boolean isDead;
    public Entity riddenEntity;
    protected UUID entityUniqueID = UUID.randomUUID();

    public Entity(World world) {
        this.worldObj = world;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public boolean isRiding() {
        return riddenEntity != null;
    }

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    public double getDistanceToEntity(Entity other) {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        prevRotationYaw = rotationYaw;
        prevRotationPitch = rotationPitch;
        ++ticksExisted;
        if (hurtTime > 0) --hurtTime;
    }

    public boolean attackEntityFrom(Entity attacker, float amount) {
        hurtTime = 10;
        return true;
    }
}
