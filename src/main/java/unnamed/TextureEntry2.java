package unnamed;

/**
 * Texture reference with a position; only the position can change after construction.
 */
public class TextureEntry2 {

    private final ResourceLocation location;
    private final boolean enabled;
    private double x;
    private double y;

    public TextureEntry2(ResourceLocation location, double x, double y, boolean enabled) {
        this.location = location;
        this.x = x;
        this.y = y;
        this.enabled = enabled;
    }

    /**
     * The copy shares the same location reference and owns its own position.
     */
    public TextureEntry2(TextureEntry2 copy) {
        this.location = copy.location;
        this.x = copy.x;
        this.y = copy.y;
        this.enabled = copy.enabled;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
