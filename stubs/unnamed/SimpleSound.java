// Stand-in for the game engine's single sound file choice: picking it gives a fresh copy of its sound.
package unnamed;

public class SimpleSound implements SoundSourceEntry {
    private final TextureEntry2 sound;
    private final int weight;

    public SimpleSound(TextureEntry2 sound, int weight) {
        this.sound = sound;
        this.weight = weight;
    }

    @Override
    public int getTotalWeight() {
        return weight;
    }

    @Override
    public Object pickAny() {
        return new TextureEntry2(sound);
    }
}
