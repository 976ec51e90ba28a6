package unnamed;

/**
 * Thrown when a setting is given a parent that is not a boolean setting.
 */
public class IllegalParentException extends RuntimeException {
    public IllegalParentException(String message) {
        super(message);
    }
}
