package unnamed;

/**
 * Asks its listeners whether an entry is enabled.
 */
public class EntryEnableEvent extends Event {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
