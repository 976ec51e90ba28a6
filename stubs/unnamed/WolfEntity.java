// Stand-in for the game engine's wolf: tamed with a dyed collar, or angry; its tail rises with its health.
package unnamed;

public class WolfEntity extends EntityLiving {
    private boolean tamed, angry;
    private int collarColor = 14;

    public WolfEntity(World world) {
        super(world);
        height = 0.8F;
    }

    public boolean isTamed() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean isAngry() {
        return angry;
    }

    public void setAngry(boolean angry) {
        this.angry = angry;
    }

    public int getCollarColor() {
        return collarColor;
    }

    public void setCollarColor(int color) {
        collarColor = color & 15;
    }

    public float getTailRotation() {
        return angry ? 1.5F : tamed ? 0.6F + health * 0.04F : 0.6F;
    }

    public float getTransparency(float partialTicks) {
        return 0.3F;
    }
}
