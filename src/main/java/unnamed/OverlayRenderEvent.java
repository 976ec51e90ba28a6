package unnamed;

/**
 * Fired while the HUD editor draws the module previews.
 */
public class OverlayRenderEvent extends Event {
    private final ScaledResolution resolution;

    public OverlayRenderEvent(ScaledResolution resolution) {
        this.resolution = resolution;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }
}
