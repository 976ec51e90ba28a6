/*
 * Holds two strings fixed at construction; neither is checked, so either may be null.
 */
package unnamed;

public class StringPair {
    private final String key;
    private final String value;

    public StringPair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
