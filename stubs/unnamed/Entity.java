// Stand-in for the game engine's entity base: position, motion, rotation and a life counter.
package unnamed;

import java.util.Random;
import java.util.UUID;

public class Entity {
    private static int nextEntityId;
    public final int entityId = nextEntityId++;
    public World worldObj;
    public double posX, posY, posZ;
    public double prevPosX, prevPosY, prevPosZ;
    public double lastTickPosX, lastTickPosY, lastTickPosZ;
    public double motionX, motionY, motionZ;
    public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch;
    public float width = 0.6F, height = 1.8F;
    public int ticksExisted;
    public int hurtTime;
    public boolean onGround = true;
    public boolean isDead;
    protected UUID entityUniqueID = UUID.randomUUID();
    public int dimension;
    protected Random rand = new Random();
    public boolean inPortal;
    public int portalCooldown;
    public float ySize;
    public float yOffset;
    public boolean collidedHorizontally;
    public Entity ridingEntity;
    public final BoundingBox boundingBox = new BoundingBox();
    private boolean sprinting;

    public Entity(World world) {
        this.worldObj = world;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        // Only the box bottom follows; the game's setPosition rebuilds the whole box from width
        // and height.
        boundingBox.minY = y;
    }

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    public Random getRandom() {
        return rand;
    }

    public double getDistanceToEntity(Entity other) {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double getDistanceSqToEntity(Entity other) {
        double distance = getDistanceToEntity(other);
        return distance * distance;
    }

    public void onUpdate() {
        lastTickPosX = prevPosX = posX;
        lastTickPosY = prevPosY = posY;
        lastTickPosZ = prevPosZ = posZ;
        prevRotationYaw = rotationYaw;
        prevRotationPitch = rotationPitch;
        ++ticksExisted;
        if (hurtTime > 0) --hurtTime;
    }

    /**
     * Moves by the given amounts; the flat world's ground (top of the solid blocks) stops the fall.
     */
    public void moveEntity(double dx, double dy, double dz) {
        // Horizontal moves pass through blocks and never set collidedHorizontally; the game's
        // method collides with block boxes.
        posX += dx;
        posZ += dz;
        double ground = worldObj.getGroundLevel();
        onGround = dy <= 0 && posY + dy <= ground;
        posY = onGround ? ground : posY + dy;
        if (onGround) motionY = 0;
        boundingBox.minY = posY;
    }

    public boolean attackEntityFrom(Entity attacker, float amount) {
        hurtTime = 10;
        return true;
    }

    public boolean isRiding() {
        return ridingEntity != null;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isSneaking() {
        // Always false here; the game reads the sneak flag from the entity's synced data.
        return false;
    }

    protected boolean pushOutOfBlocks(double x, double y, double z) {
        return false;
    }

    public void playSound(String name, float volume, float pitch) {
        worldObj.playSound(posX, posY - yOffset, posZ, name, volume, pitch, false);
    }
}
