package unnamed;

/**
 * Fired every frame after the world, while the HUD is drawn.
 */
public class RenderEvent extends Event {
    private final ScaledResolution resolution;
    private final float partialTicks;

    public RenderEvent(ScaledResolution resolution, float partialTicks) {
        this.resolution = resolution;
        this.partialTicks = partialTicks;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
