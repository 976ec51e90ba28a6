// Stand-in for the game engine's sheep: fleece colour and shearing; the dye colour table is shared with the
// wolf's collar.
package unnamed;

public class SheepEntity extends EntityLiving {
    public static final float[][] SHEEP_COLORS = {{1.0F, 1.0F, 1.0F}, {0.85F, 0.5F, 0.2F}, {0.7F, 0.3F, 0.85F},
            {0.4F, 0.6F, 0.85F}, {0.9F, 0.9F, 0.2F}, {0.5F, 0.8F, 0.1F}, {0.95F, 0.5F, 0.65F}, {0.3F, 0.3F, 0.3F},
            {0.6F, 0.6F, 0.6F}, {0.3F, 0.5F, 0.6F}, {0.5F, 0.25F, 0.7F}, {0.2F, 0.3F, 0.7F}, {0.4F, 0.3F, 0.2F},
            {0.4F, 0.5F, 0.2F}, {0.6F, 0.2F, 0.2F}, {0.1F, 0.1F, 0.1F}};
    public static final float[][] DYE_COLORS = SHEEP_COLORS;
    private int fleeceColor;
    private boolean sheared;

    public SheepEntity(World world) {
        super(world);
        // Only the height is set here; the engine's sheep also sets its width to 0.9.
        height = 1.3F;
    }

    public int getFleeceColor() {
        return fleeceColor;
    }

    public void setFleeceColor(int color) {
        fleeceColor = color & 15;
    }

    public boolean isSheared() {
        return sheared;
    }

    public void setSheared(boolean sheared) {
        this.sheared = sheared;
    }
}
