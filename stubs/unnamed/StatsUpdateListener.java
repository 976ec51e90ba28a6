// Stand-in for the game engine's progress-screen interface: told when the server's stats arrive; loadingDots is
// the animation shown while waiting.
package unnamed;

public interface StatsUpdateListener {
    String[] loadingDots = {"o . . .", ". o . .", ". . o .", ". . . o"};

    void createStatLists();

    boolean isStatsLoaded();
}
