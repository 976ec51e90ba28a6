// Stand-in for the game engine's disconnected screen: a translated title, the reason and a way back.
package unnamed;

public class DisconnectedScreen extends GuiScreen {
    private final GuiScreen parent;
    public final String title;
    public final ChatComponent reason;

    public DisconnectedScreen(GuiScreen parent, String titleKey, ChatComponent reason) {
        this.parent = parent;
        this.title = I18n.format(titleKey);
        this.reason = reason;
    }

    @Override
    public void initGui() {
        buttonList.add(new ButtonWidget2(0, width / 2 - 100, height / 2 + 30, "Back"));
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        mc.displayGuiScreen(parent);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        // The game wraps a long reason over several lines; here it is drawn as one centred line.
        String text = reason.getUnformattedText();
        fontRendererObj.drawString(title, width / 2 - fontRendererObj.getStringWidth(title) / 2, height / 2 - 30, 0xAAAAAA);
        fontRendererObj.drawString(text, width / 2 - fontRendererObj.getStringWidth(text) / 2, height / 2 - 10, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
