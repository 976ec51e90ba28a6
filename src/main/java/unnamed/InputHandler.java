package unnamed;

/**
 * Takes the minimap's key presses; the root has none until one is set.
 */
public interface InputHandler {
}
