package unnamed;

/**
 * The global settings the players read.
 */
public class ClientSettings {
    public static boolean showCapes() {
        return CheatBreaker.getInstance().getGlobalSettings().showCapes.getValue();
    }
}
