/*
 * A single screen, created on first use, that hands its drawing, mouse, key and tick calls to one
 * FriendsOverlay. The overlay is a strip 140 wide along the left edge, the screen's full height.
 * The screen never pauses the game, and its size helpers read the current display size directly.
 */
package unnamed;

/**
 * The screen that shows the client's friends panel at the left edge, in the game's scaled units.
 */
public class ScaledDisplay extends GuiScreen {
    private static ScaledDisplay instance;
    private final FriendsOverlay friendsOverlay = new FriendsOverlay();

    /**
     * Synchronized so that two threads calling it first at the same time still create only one
     * screen.
     */
    public static synchronized ScaledDisplay getInstance() {
        if (instance == null) {
            instance = new ScaledDisplay();
        }
        return instance;
    }

    @Override
    public void initGui() {
        // initGui runs again whenever the screen is resized, so the strip's height always follows
        // the current screen height.
        friendsOverlay.setBounds(0, 0, 140, height);
        // Rebuilt after the bounds are set, so it uses the new size.
        friendsOverlay.rebuild();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Always passes true for the overlay's last flag, as do the mouse handlers below.
        friendsOverlay.render(mouseX, mouseY, true);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        friendsOverlay.mouseClicked(mouseX, mouseY, mouseButton, true);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        friendsOverlay.mouseReleased(mouseX, mouseY, state, true);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        friendsOverlay.keyTyped(typedChar, keyCode);
        // The overlay sees the key first. GuiScreen's own handling, such as closing on Escape,
        // runs after it.
        super.keyTyped(typedChar, keyCode);
    }

    @Override
    public void updateScreen() {
        friendsOverlay.update();
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    public FriendsOverlay getFriendsOverlay() {
        return friendsOverlay;
    }

    public ScaledResolution getScaledResolution() {
        // Builds a fresh resolution from the current display size on every call.
        return new ScaledResolution(Minecraft.getMinecraft(), Minecraft.getMinecraft().displayWidth, Minecraft.getMinecraft().displayHeight);
    }

    /**
     * The panel's own scale on top of the game's scale factor.
     */
    public float getScale() {
        return 1.0F;
    }

    public float getDisplayHeight() {
        // The unscaled display height in pixels.
        return Minecraft.getMinecraft().displayHeight;
    }
}
