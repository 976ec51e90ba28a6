// Stand-in for the game engine's add/edit server screen: two text fields (name, address; Tab switches),
// Enter or Done confirms to the multiplayer screen, Escape or Cancel goes back.
package unnamed;

import org.lwjgl.input.Keyboard;

public class ServerEditScreen extends GuiScreen {
    private final MultiplayerScreen parent;
    private final NetworkPlayerInfo info;
    private final int index;
    private final StringBuilder[] fields;
    private int focused = 1;

    public ServerEditScreen(MultiplayerScreen parent, NetworkPlayerInfo info, int index) {
        this.parent = parent;
        this.info = info;
        this.index = index;
        this.fields = new StringBuilder[]{new StringBuilder(info.name), new StringBuilder(info.address)};
    }

    @Override
    public void initGui() {
        buttonList.add(new ButtonWidget2(0, width / 2 - 100, height / 2 + 40, 98, 20, "Done"));
        buttonList.add(new ButtonWidget2(1, width / 2 + 2, height / 2 + 40, 98, 20, "Cancel"));
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        if (button.id == 0) {
            info.name = fields[0].toString();
            info.address = fields[1].toString();
            parent.confirmEdit(info, index);
        } else {
            mc.displayGuiScreen(parent);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            actionPerformed(buttonList.get(1));
        } else if (keyCode == Keyboard.KEY_RETURN) {
            actionPerformed(buttonList.get(0));
        } else if (keyCode == Keyboard.KEY_TAB) {
            focused = 1 - focused;
        } else if (keyCode == Keyboard.KEY_BACK && fields[focused].length() > 0) {
            fields[focused].setLength(fields[focused].length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127) {
            fields[focused].append(typedChar);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        String[] labels = {"Server Name", "Server Address"};
        for (int i = 0; i < 2; i++) {
            int y = height / 2 - 50 + i * 40;
            fontRendererObj.drawString(labels[i], width / 2 - 100, y, 0xA0A0A0);
            drawRect(width / 2 - 100, y + 10, width / 2 + 100, y + 30, focused == i ? 0xFFFFFFFF : 0xFFA0A0A0);
            drawRect(width / 2 - 99, y + 11, width / 2 + 99, y + 29, 0xFF000000);
            fontRendererObj.drawString(fields[i] + (focused == i ? "_" : ""), width / 2 - 95, y + 16, 0xE0E0E0);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
