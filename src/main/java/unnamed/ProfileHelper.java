package unnamed;

/**
 * Keeps the time of each mouse button's last press.
 */
public class ProfileHelper {
    private static final ProfileHelper INSTANCE = new ProfileHelper();
    private final long[] lastPress = new long[16];

    public static ProfileHelper getInstance() {
        return INSTANCE;
    }

    public void onMouseButton(int button) {
        if (button >= 0 && button < lastPress.length) {
            lastPress[button] = System.currentTimeMillis();
        }
    }
}
