// Stand-in for the game engine's screen base: size, buttons, and the input and draw hooks the host calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends DrawUtils {
    public Minecraft mc;
    public int width;
    public int height;
    protected FontRenderer fontRendererObj;
    protected static final RenderItem itemRender = new RenderItem();
    protected List<ButtonWidget2> buttonList = new ArrayList<>();
    private ButtonWidget2 selectedButton;

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.fontRendererObj = mc.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        initGui();
    }

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (ButtonWidget2 button : new ArrayList<>(buttonList)) {
            button.drawButton(mc, mouseX, mouseY);
        }
    }

    public void drawDefaultBackground() {
        drawRect(0, 0, width, height, 0xC0101010);
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) return;
        for (ButtonWidget2 button : new ArrayList<>(buttonList)) {
            if (button.mousePressed(mc, mouseX, mouseY)) {
                selectedButton = button;
                button.playPressSound(mc.getSoundHandler());
                actionPerformed(button);
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.mouseReleased(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void mouseClickMove(int mouseX, int mouseY, int button) {
    }

    protected void actionPerformed(ButtonWidget2 button) {
    }

    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        }
    }

    public void handleMouseWheel(int delta) {
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    public boolean doesGuiPauseGame() {
        return true;
    }
}
