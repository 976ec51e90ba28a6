package unnamed;

/**
 * Follows the game for the minimap: set up with the game, told each frame whether input is grabbed,
 * and asked to clear what the minimap drew before a screen draws over it.
 */
public abstract class ScreenHandler {
    public abstract void setup(Minecraft minecraft);

    public abstract void update(boolean first, boolean inputGrabbed);

    public abstract void clear(Minecraft minecraft);
}
