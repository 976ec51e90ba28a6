// Stand-in for the game engine's screen base under the names the widget adapter overrides: the host's screen
// calls (init, draw, click, drag, wheel, keys, tick, close) reach these hooks; a click on one of its items
// makes that item the active button.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class BaseScreen extends GuiScreen {
    protected FontRenderer fontRenderer;
    protected List<ButtonBase> items = new ArrayList<>();
    private int focus;

    @Override
    public void initGui() {
        fontRenderer = fontRendererObj;
        onInit();
        onInitComplete();
    }

    public void onInit() {
    }

    public void onInitComplete() {
    }

    public void refreshLayout() {
        setWorldAndResolution(mc, width, height);
    }

    public void drawText(FontRenderer font, String text, int x, int y, int color) {
        font.drawString(text, x, y, color, false);
    }

    public void drawShadowText(FontRenderer font, String text, int x, int y, int color) {
        font.drawString(text, x, y, color, true);
    }

    public static void drawRect(float left, float top, float right, float bottom, int topColor, int bottomColor) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        setColor(topColor);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        setColor(bottomColor);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public void drawElement(Element item, int x, int y) {
        fontRenderer.drawString(item.itemId + "x" + item.stackSize, x, y, -1);
    }

    public void drawString(String text, int x, int y) {
        fontRenderer.drawString(text, x, y, -1);
    }

    public void drawList(List lines, int x, int y) {
        for (int i = 0; i < lines.size(); i++) {
            fontRenderer.drawString(String.valueOf(lines.get(i)), x, y + i * (fontRenderer.fontHeight + 1), -1);
        }
    }

    public void onClose() {
        mc.displayGuiScreen(null);
    }

    public boolean isVisible() {
        return mc.currentScreen == this;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setActiveButton(ButtonBase button) {
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        onMouseClick(mouseX, mouseY, mouseButton);
    }

    /**
     * A left click over an item only reaches the empty setActiveButton; the game engine's screen
     * also records the button as selected, plays its press sound and passes it to its action
     * handler.
     */
    public void onMouseClick(int x, int y, int button) {
        for (ButtonBase item : new ArrayList<>(items)) {
            if (button == 0 && item.isMouseOver(x, y)) {
                setActiveButton(item);
            }
        }
    }

    @Override
    protected void mouseClickMove(int mouseX, int mouseY, int button) {
        onMouseMove();
        onTimedEvent(mouseX, mouseY, button, System.currentTimeMillis());
    }

    public void onMouseMove() {
    }

    public void onTimedEvent(int x, int y, int button, long time) {
    }

    @Override
    public void handleMouseWheel(int delta) {
        onMouseWheel(Mouse.getX() * width / mc.displayWidth, height - Mouse.getY() * height / mc.displayHeight - 1, delta);
    }

    public void onMouseWheel(int x, int y, int delta) {
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        onCharTyped(typedChar, keyCode);
    }

    /**
     * Escape only closes the screen here; the game engine's screen then also gives input focus
     * back to the game when no other screen has opened.
     */
    public void onCharTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        }
    }

    public void onToggle(boolean result, int id) {
    }

    @Override
    public void updateScreen() {
        onUpdate();
    }

    public void onUpdate() {
    }

    @Override
    public void onGuiClosed() {
        onDestroy();
    }

    public void onDestroy() {
    }
}
