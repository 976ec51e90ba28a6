// Stand-in for the game engine's world-storage exception (a save used by another instance).
package unnamed;

public class InteractionException extends Exception {
    public InteractionException(String message) {
        super(message);
    }
}
