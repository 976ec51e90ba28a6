// Stand-in for the game engine's sound attenuation: the sound system's attenuation model number.
package unnamed;

public enum AttenuationType {
    NONE(0), LINEAR(2);

    private final int type;

    AttenuationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
