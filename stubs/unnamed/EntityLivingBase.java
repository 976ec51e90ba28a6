// Stand-in for the game engine's living entity base: health, death and hurt timers, the limb swing the
// walk animation follows, body and head yaw, child and invisible flags, and a custom name.
package unnamed;

public class EntityLivingBase extends Entity {
    public float renderYawOffset, prevRenderYawOffset, rotationYawHead, prevRotationYawHead;
    public float limbSwing, limbSwingAmount, prevLimbSwingAmount;
    public int deathTime;
    public float health = 20.0F;
    private boolean invisible, child;
    private String customName = "";

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        prevRenderYawOffset = renderYawOffset;
        prevRotationYawHead = rotationYawHead;
        renderYawOffset = rotationYawHead = rotationYaw;
        prevLimbSwingAmount = limbSwingAmount;
        double dx = posX - prevPosX, dz = posZ - prevPosZ;
        limbSwingAmount += (Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F) - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
        if (health <= 0 && deathTime < 20) ++deathTime;
    }

    @Override
    public boolean attackEntityFrom(Entity attacker, float amount) {
        health -= amount;
        return super.attackEntityFrom(attacker, amount);
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean hasCustomName() {
        return !customName.isEmpty();
    }

    public String getCustomNameTag() {
        return customName;
    }

    public void setCustomNameTag(String name) {
        customName = name;
    }

    public int getEntityId() {
        return entityId;
    }

    /** Full daylight on the open flat world. */
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }
}
