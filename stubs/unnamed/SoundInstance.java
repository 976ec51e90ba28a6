// Stand-in for the game engine's sound: an event played at a volume, pitch and place, maybe repeating.
package unnamed;

public interface SoundInstance {
    ResourceLocation getLocation();

    boolean isRepeatable();

    int getDelay();

    float getVolume();

    float getPitch();

    float getX();

    float getY();

    float getZ();

    AttenuationType getAttenuation();
}
