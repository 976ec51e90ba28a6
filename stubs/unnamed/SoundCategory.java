// Stand-in for the game engine's sound categories, each with its own volume in the options.
package unnamed;

public enum SoundCategory {
    MASTER("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), MOBS("hostile"),
    ANIMALS("neutral"), PLAYERS("player"), AMBIENT("ambient");

    private final String name;

    SoundCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static SoundCategory getCategory(String name) {
        for (SoundCategory category : values()) {
            if (category.name.equals(name)) {
                return category;
            }
        }
        return null;
    }
}
