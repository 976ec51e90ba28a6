/*
 * Holds the shared state of a sound instance (location, volume, pitch, position, repeat settings
 * and attenuation) and reports it through the SoundInstance getters, each returning its field
 * unchanged. Subclasses change the protected fields to alter what the getters report; only the
 * location is final.
 */
package unnamed;

public abstract class TextureSprite implements SoundInstance
{
    protected final ResourceLocation location;
    protected float volume;
    protected float pitch;
    protected float xPosF;
    protected float yPosF;
    protected float zPosF;
    protected boolean repeat;
    /**
     * Returned unchanged by getDelay; nothing here ties it to repeat, so it is reported even when
     * repeat is false.
     */
    protected int repeatDelay;
    protected AttenuationType attenuationType;

    /**
     * Only volume, pitch, repeat, repeatDelay and attenuationType are set here, so the position starts at 0
     * until a subclass sets them.
     */
    protected TextureSprite(final ResourceLocation location) {
        this.volume = 1.0f;
        this.pitch = 1.0f;
        this.repeat = false;
        this.repeatDelay = 0;
        this.attenuationType = AttenuationType.LINEAR;
        this.location = location;
    }

    @Override
    public ResourceLocation getLocation() {
        return this.location;
    }

    @Override
    public boolean isRepeatable() {
        return this.repeat;
    }

    @Override
    public int getDelay() {
        return this.repeatDelay;
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    @Override
    public float getPitch() {
        return this.pitch;
    }

    @Override
    public float getX() {
        return this.xPosF;
    }

    @Override
    public float getY() {
        return this.yPosF;
    }

    @Override
    public float getZ() {
        return this.zPosF;
    }

    @Override
    public AttenuationType getAttenuation() {
        return this.attenuationType;
    }
}
