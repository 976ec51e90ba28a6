package unnamed;

/**
 * A sound file with its pitch and volume; only the pitch and volume can change after construction.
 */
public class TextureEntry2 {

    private final ResourceLocation location;
    private final boolean streaming;
    private double pitch;
    private double volume;

    public TextureEntry2(ResourceLocation location, double pitch, double volume, boolean streaming) {
        this.location = location;
        this.pitch = pitch;
        this.volume = volume;
        this.streaming = streaming;
    }

    /**
     * The copy shares the same location reference and owns its own pitch and volume.
     */
    public TextureEntry2(TextureEntry2 copy) {
        this.location = copy.location;
        this.pitch = copy.pitch;
        this.volume = copy.volume;
        this.streaming = copy.streaming;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public double getPitch() {
        return pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public boolean isStreaming() {
        return streaming;
    }
}
