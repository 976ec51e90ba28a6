// Stand-in for the game engine's session-lock exception of the save handler.
package unnamed;

public class ProfileStoreException extends InteractionException {
    public ProfileStoreException(String message) {
        super(message);
    }
}
