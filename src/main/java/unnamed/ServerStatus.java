package unnamed;

/**
 * A monitored service's state; the status JSON writes it as a colour.
 */
public enum ServerStatus {
    UP, BUSY, DOWN, UNKNOWN;

    /**
     * green, yellow and red map to UP, BUSY and DOWN; anything else gives null.
     */
    public static ServerStatus fromString(String text) {
        switch (text.toLowerCase()) {
            case "green": return UP;
            case "yellow": return BUSY;
            case "red": return DOWN;
            default: return null;
        }
    }
}
