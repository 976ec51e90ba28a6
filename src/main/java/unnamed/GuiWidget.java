/*
 * Base GUI widget that sends its text, texture and button work to a CosmeticsOverlay that each
 * instance creates with a reference back to itself. Buttons live in that overlay's item list, so
 * addButton, removeButton, clearState, getButtons and tickChildren all read or change the same
 * list. Static helpers bind skin or path textures, build buttons and translate keys without
 * needing an instance. The event methods are empty hooks that subclasses override.
 */
package unnamed;

import java.util.List;

public class GuiWidget {

    public static final int MARGIN_SMALL = 8; 
    public static final int MARGIN_MEDIUM = 8; 
    public static final int ICON_SIZE = 8;       
    public static final int ROW_GAP = 8;       
    public static final int PANEL_WIDTH = 64; 
    public static final int PANEL_HEIGHT = 32;
    public static final int HEADER_HEIGHT = 40; 
    public static final int FOOTER_HEIGHT = 8; 
    public static final int SCROLL_STEP = 8; 
    public static final int BUTTON_GAP = 8; 
    protected Minecraft minecraft;
    public int posX;
    public int posY;
    /**
     * Built when the widget is constructed; every drawing call, size query and button-list
     * operation below goes through this one overlay.
     */
    private CosmeticsOverlay drawer = new CosmeticsOverlay(this);

    public CosmeticsOverlay getDrawer() {
        return this.drawer;
    }

    public void onInit() {
    }

    public void onResize(Minecraft minecraft, int width, int height) {  
    }

    public void drawString(String text, int x, int y, int color) {
        this.drawer.drawText(text, x, y, color);
    }

    public void drawShadowedString(String text, int x, int y, int color) {
        this.drawer.drawShadowText(text, x, y, color);
    }

    public void drawTextureRegion(int x1, int y1, int x2, int y2, int color1, int color2) {
        this.drawer.drawTexturedRect(x1, y1, x2, y2, color1, color2);
    }

    public static void drawScaledTexture(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float textureWidth, float textureHeight) {
    	DrawUtils.drawScaledTexturedRect(x, y, u, v, uWidth, vHeight, width, height, textureWidth, textureHeight);
    }

    public static void drawScaledTextureSimple(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    	DrawUtils.drawTexturedModalRect(x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void drawTextureQuad(int x, int y, int u, int v, int width, int height) {
        this.drawer.drawColoredRect(x, y, u, v, width, height);
    }

    public void refreshLayout() {
        this.drawer.refreshLayout();
    }

    public boolean isVisible() {
        return this.drawer.isVisible();
    }

    public void setFocus(int value) {
        this.drawer.setFocus(value);
    }

    /**
     * The list is fetched again on each pass, and its items are drawn in index order with the
     * mouse position. Each item must be a Button, or the cast throws ClassCastException.
     */
    public void tickChildren(int mouseX, int mouseY, float partialTicks) {
        for(int i = 0; i < this.drawer.getItems().size(); ++i) {
            ((Button)this.drawer.getItems().get(i)).draw(mouseX, mouseY);
        }

    }

    public void drawElement(Element element, int x, int y) {
        this.drawer.drawElement(element, x, y);
    }

    public void drawLabel(String text, int x, int y) {
        this.drawer.drawString(text, x, y);
    }

    public void drawList(List lines, int x, int y) {
        this.drawer.drawList(lines, x, y);
    }

    /**
     * Resolves the skin location for the name, falling back to the "default" lookup when that
     * returns null. It then passes the location and name to getDownloadImageSkin before binding
     * the location.
     */
    public static void bindTexture(String name) {
        ResourceLocation location = AbstractClientPlayer.getSkinLocation(name);
        if (location == null) {
            location = AbstractClientPlayer.getSkinLocation("default");
        }

        AbstractClientPlayer.getDownloadImageSkin(location, name);
        Minecraft.getMinecraft().getTextureManager().bindTexture(location);
    }

    /**
     * Skips the skin lookup and download: the path is wrapped as a ResourceLocation exactly as
     * given and bound.
     */
    public static void bindTextureDirect(String path) {
        ResourceLocation location = new ResourceLocation(path);
        Minecraft.getMinecraft().getTextureManager().bindTexture(location);
    }

    public void onClose() {
    }

    /**
     * Width and height are read straight from the overlay's fields, so they reflect whatever the
     * overlay last stored.
     */
    public int getHeight() {
        return this.drawer.height;
    }

    public int getWidth() {
        return this.drawer.width;
    }

    /**
     * Returns the overlay's font height, not a screen dimension.
     */
    public int getScaledHeight() {
        return this.drawer.getFontHeight();
    }

    public int getStringWidth(String text) {
        return this.drawer.getStringWidth(text);
    }

    public void drawStringAt(String text, int x, int y, int color) {
        this.drawer.drawStringAt(text, x, y, color);
    }

    public List wrapText(String text, int width) {
        return this.drawer.wrapText(text, width);
    }

    public void addButton(Button button) {
        this.drawer.addItem(button);
    }

    /**
     * The factories only construct a Button; it is not drawn or sent events until it is passed to
     * addButton.
     */
    public static Button createButton(int id, int x, int y, String text) {
        return new Button(id, x, y, text);
    }

    public static Button createButtonSized(int id, int x, int y, int width, int height, String text) {
        return new Button(id, x, y, width, height, text);
    }

    /**
     * Only empties the overlay's button list; posX and posY are left as they are.
     */
    public void clearState() {
        this.drawer.clearItems();
    }

    public void removeButton(Button button) {
        this.drawer.removeItem(button);
    }

    public List getButtons() {
        return this.drawer.getItems();
    }

    /**
     * Does nothing here; subclasses override it, as they do the input hooks below.
     */
    public void setActiveButton(Button button) {
    }

    public Region createRegion(int x, int y, int width, int height) {
        return new Region(x, y, width, height);
    }

    public void onMouseClick(int mouseX, int mouseY, int button) {
    }

    public void onMouseDrag() {
    }

    public void onMouseMove() {
    }

    public void onMouseWheel(int x, int y, int value) {
    }

    public void onTimedEvent(int mouseX, int mouseY, int button, long time) {
    }

    public void onCharTyped(char typedChar, int keyCode) {
    }

    public void onToggle(boolean state, int id) {
    }

    public static String translateKey(String key) {
        return I18n.format(key);
    }

    /**
     * The args are substituted into the translated pattern; translateKey is the same lookup with
     * no arguments.
     */
    public static String translateFormat(String key, Object... args) {
        return I18n.format(key, args);
    }

    /**
     * Each call returns a new scroller built with the global Minecraft.getMinecraft() instance
     * rather than the minecraft field.
     */
    public ListScroller createScroller() {
        return new ListScroller(Minecraft.getMinecraft());
    }

    public void onUpdate() {
    }
}
