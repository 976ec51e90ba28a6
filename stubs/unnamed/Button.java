// Stand-in for the game engine's button as the widget adapter calls it: the host's button, drawn at the mouse,
// with the one entry the adapter's screen keeps for it.
package unnamed;

public class Button extends ButtonWidget2 {
    private final CosmeticItem value = new CosmeticItem(this);

    public Button(int id, int x, int y, String text) {
        super(id, x, y, text);
    }

    public Button(int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
    }

    public void draw(int mouseX, int mouseY) {
        drawButton(Minecraft.getMinecraft(), mouseX, mouseY);
    }

    public CosmeticItem getButtonValue() {
        return value;
    }
}
