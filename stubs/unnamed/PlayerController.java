// Stand-in for the game engine's player controller: the locked-view mode (the spinning title view) is off
// in a played world.
package unnamed;

public class PlayerController {
    public boolean lockedView;

    public boolean isLockedViewMode() {
        return lockedView;
    }
}
