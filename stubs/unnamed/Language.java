// Stand-in for the game engine's language: a code such as en_US, its region and name, and its direction.
package unnamed;

public class Language implements Comparable<Language> {
    private final String code;
    private final String region;
    private final String name;
    private final boolean bidirectional;

    public Language(String code, String region, String name, boolean bidirectional) {
        this.code = code;
        this.region = region;
        this.name = name;
        this.bidirectional = bidirectional;
    }

    public String getCode() {
        return code;
    }

    public boolean isBidirectional() {
        return bidirectional;
    }

    @Override
    public String toString() {
        return name + " (" + region + ")";
    }

    @Override
    public int compareTo(Language other) {
        return code.compareTo(other.code);
    }
}
