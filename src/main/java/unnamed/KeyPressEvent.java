package unnamed;

/**
 * Fired when a key goes down while no screen is open.
 */
public class KeyPressEvent extends Event {
    private final int key;

    public KeyPressEvent(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
