// Stand-in for the game engine's download progress screen: holds the percentage done.
package unnamed;

public class ProgressListener {
    public volatile int percent;
}
