package unnamed;

public abstract class TextureSprite implements SoundInstance
{
    protected final ResourceLocation location;
    protected float scale;
    protected float width;
    protected float height;
    protected float x;
    protected float y;
    protected boolean selected;
    protected int frame;
    protected AttenuationType filter;

    /**
     * Only scale, width, selected, frame and filter are set here, so height, x and y start at 0
     * until a subclass sets them.
     */
    protected TextureSprite(final ResourceLocation location) {
        this.scale = 1.0f;
        this.width = 1.0f;
        this.selected = false;
        this.frame = 0;
        this.filter = AttenuationType.LINEAR;
        this.location = location;
    }

    @Override
    public ResourceLocation getLocation() {
        return this.location;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public int getFrame() {
        return this.frame;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public float getHeight() {
        return this.height;
    }

    @Override
    public float getX() {
        return this.x;
    }

    @Override
    public float getY() {
        return this.y;
    }

    @Override
    public AttenuationType getFilter() {
        return this.filter;
    }
}
