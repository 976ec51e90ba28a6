// Stand-in for the game engine's progress listener passed to world saving.
package unnamed;

public interface ProgressListener {
}
