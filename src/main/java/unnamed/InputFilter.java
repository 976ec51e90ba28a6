package unnamed;

/**
 * A hit box of the local player's model (left, right, head); the player keeps one per part.
 */
public class InputFilter {
}
