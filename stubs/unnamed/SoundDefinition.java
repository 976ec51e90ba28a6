// Stand-in for the game engine's sounds.json sound: a file (or another event) with volume, pitch, weight and
// the stream flag.
package unnamed;

public class SoundDefinition {
    public enum Type {
        FILE, SOUND_EVENT
    }

    String name;
    float volume = 1.0F;
    float pitch = 1.0F;
    int weight = 1;
    Type type = Type.FILE;
    boolean stream;

    public String getName() {
        return name;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

    public int getWeight() {
        return weight;
    }

    public Type getType() {
        return type;
    }

    public boolean isStream() {
        return stream;
    }
}
