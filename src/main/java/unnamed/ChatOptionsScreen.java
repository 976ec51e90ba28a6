/*
 * Builds the chat settings screen by laying out one slider or toggle button per option on a
 * two-column grid, with a second section heading and a Done button below it. Slot i maps to column
 * i % 2 and row i >> 1. initGui stores the heading's y position, and drawScreen reads it, so
 * initGui must run before drawing.
 */
package unnamed;

public class ChatOptionsScreen extends GuiScreen {
    /**
     * The order of entries sets their grid placement: entry k lands in column k % 2 and row k / 2.
     */
    private static final SettingOption[] chatOptions = new SettingOption[]{SettingOption.CHAT_VISIBILITY, SettingOption.CHAT_COLOR, SettingOption.CHAT_LINKS, SettingOption.CHAT_OPACITY, SettingOption.CHAT_LINKS_PROMPT, SettingOption.CHAT_SCALE, SettingOption.CHAT_HEIGHT_FOCUSED, SettingOption.CHAT_HEIGHT_UNFOCUSED, SettingOption.CHAT_WIDTH};
    private static final SettingOption[] capeOptions = new SettingOption[]{SettingOption.SHOW_CAPE};
    private final GuiScreen parentScreen;
    private final GameSettings settings;
    private String chatTitle;
    private String multiplayerTitle;
    private int multiplayerTitleY;

    public ChatOptionsScreen(GuiScreen parentScreen, GameSettings settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui() {
        // Grid slot counter shared by both option loops; it keeps counting across sections, so the
        // cape options continue below the chat ones.
        int i = 0;
        this.chatTitle = I18n.format("options.chat.title");
        this.multiplayerTitle = I18n.format("options.multiplayer.title");

        for (SettingOption option : chatOptions) {
            if (option.isFloat()) {
                buttonList.add(new OptionSlider(option.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), option));
            } else {
                buttonList.add(new GuiAnimationButton(option.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), option, settings.getOptionDisplayString(option)));
            }

            ++i;
        }

        // Rounds an odd count up so the heading starts on a fresh row; with the nine chat options
        // i goes from 9 to 10, giving multiplayerTitleY = height / 6 + 120.
        if (i % 2 == 1) {
            ++i;
        }

        this.multiplayerTitleY = this.height / 6 + 24 * (i >> 1);
        // Reserves one full row for the heading, so the first cape option sits at slot 12, which
        // is row 6, left column, at y = height / 6 + 144.
        i = i + 2;

        for (SettingOption option : capeOptions) {
            if (option.isFloat()) {
                buttonList.add(new OptionSlider(option.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), option));
            } else {
                buttonList.add(new GuiAnimationButton(option.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), option, settings.getOptionDisplayString(option)));
            }

            ++i;
        }

        // Id 200 is the id actionPerformed checks to save and leave; its y of height / 6 + 168 is
        // the row after the cape option.
        buttonList.add(new ButtonWidget2(200, width / 2 - 100, this.height / 6 + 168, I18n.format("gui.done")));
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        if (button.enabled) {
            // Sliders fail the instanceof check; the label is re-read after setOptionValue so it
            // shows the updated value.
            if (button.id < 100 && button instanceof GuiAnimationButton) {
                settings.setOptionValue(((GuiAnimationButton) button).getOption(), 1);
                button.displayString = settings.getOptionDisplayString(SettingOption.getById(button.id));
            }

            if (button.id == 200) {
                mc.gameSettings.saveOptions();
                mc.displayGuiScreen(parentScreen);
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, chatTitle, width / 2, 20, 16777215);
        // The offset of 7 places the heading inside the empty grid row reserved for it in initGui.
        drawCenteredString(fontRendererObj, multiplayerTitle, width / 2, multiplayerTitleY + 7, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
