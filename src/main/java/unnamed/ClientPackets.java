package unnamed;

/**
 * A mutable holder of two int values and a raw Class. All three can be replaced through setters,
 * with no checks.
 */
public class ClientPackets {

    private int cheatBreakerPackets;
    private int lunarClientPackets;
    /**
     * A raw type, so any class is accepted and no type parameter is checked.
     */
    private Class clazz;

    /**
     * The arguments are in field order: the first int, the second int, then the class.
     */
    public ClientPackets(int cb, int lc, Class clazz) {
        cheatBreakerPackets = cb;
        lunarClientPackets = lc;
        this.clazz = clazz;
    }

    public int getCheatBreakerPackets() {
        return cheatBreakerPackets;
    }

    public int getLunarClientPackets() {
        return lunarClientPackets;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setCheatBreakerPackets(int cheatBreakerPackets) {
        this.cheatBreakerPackets = cheatBreakerPackets;
    }

    public void setLunarClientPackets(int lunarClientPackets) {
        this.lunarClientPackets = lunarClientPackets;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }
}
