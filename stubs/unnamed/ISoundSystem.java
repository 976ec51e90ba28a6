// Stand-in for the game engine's per-tick update interface.
package unnamed;

public interface ISoundSystem {
    void tick();
}
