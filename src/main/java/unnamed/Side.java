package unnamed;

/**
 * The four steps of the floss swing.
 */
public enum Side {
    FORWARD, RIGHT, BACKWARD, LEFT
}
