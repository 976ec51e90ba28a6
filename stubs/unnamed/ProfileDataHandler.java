// Stand-in for the game engine's player data store of a save.
package unnamed;

public interface ProfileDataHandler {
}
