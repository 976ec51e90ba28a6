// Stand-in for the game engine's moving sound: updated every tick until it is done.
package unnamed;

public interface TickableSoundInstance extends SoundInstance {
    void tick();

    boolean isDone();
}
