package unnamed;

/**
 * A named set of module settings; changes made while "default" is active are not recorded.
 */
public class Profile {
    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
