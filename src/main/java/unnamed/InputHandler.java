package unnamed;

/**
 * Receives the minimap's key presses; the root has none until one is set.
 */
public interface InputHandler {
    void keyPressed(int keyCode);
}
