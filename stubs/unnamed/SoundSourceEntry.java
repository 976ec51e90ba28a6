// Stand-in for the game engine's weighted sound choice: a weight and a way to pick a sound.
package unnamed;

public interface SoundSourceEntry {
    int getTotalWeight();

    Object pickAny();
}
