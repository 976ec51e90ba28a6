// Stand-in for the game engine's GUI button.
package unnamed;

public class ButtonWidget2 extends DrawUtils {
    public static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
    public int id;
    public int xPosition;
    public int yPosition;
    public int width = 200;
    public int height = 20;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public ButtonWidget2(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public ButtonWidget2(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (!visible) return;
        hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
        int state = getHoverState(hovered);
        drawRect(xPosition, yPosition, xPosition + width, yPosition + height, state == 0 ? 0xFF303030 : state == 2 ? 0xFF7080C0 : 0xFF606060);
        drawRect(xPosition, yPosition + height - 1, xPosition + width, yPosition + height, 0xFF000000);
        mc.getTextureManager().bindTexture(buttonTextures);
        mouseDragged(mc, mouseX, mouseY);
        int color = !enabled ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0;
        mc.fontRenderer.drawString(displayString, xPosition + (width - mc.fontRenderer.getStringWidth(displayString)) / 2.0F, yPosition + (height - 8) / 2.0F, color, true);
    }

    /**
     * 0 disabled, 1 normal, 2 under the mouse.
     */
    public int getHoverState(boolean mouseOver) {
        return !enabled ? 0 : mouseOver ? 2 : 1;
    }

    /**
     * Called every frame while drawn, after the background; sliders follow the mouse here.
     */
    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    public void playPressSound(NoSelection soundHandler) {
        soundHandler.playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
    }

    /**
     * Whether the mouse was over the button when it was last drawn.
     */
    public boolean isHovered() {
        return hovered;
    }

    /**
     * Draws what the button shows under the mouse (its tooltip), at the given mouse position.
     */
    public void updateHover(int mouseX, int mouseY) {
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }
}
