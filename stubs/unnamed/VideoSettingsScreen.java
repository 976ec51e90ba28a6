// Stand-in for the game engine's video settings screen: a list whose rows (MouseForwarder) pair the option
// buttons of the video options the game settings hold (render distance, max framerate, particles, cloud
// height); a click steps a cycling option or sets a slider, which follows the drag until release; Done saves
// the options and closes the screen.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VideoSettingsScreen extends GuiScreen {
    private static final SettingOption[] options = {SettingOption.RENDER_DISTANCE, SettingOption.FRAMERATE_LIMIT, SettingOption.PARTICLES, SettingOption.CLOUD_HEIGHT};
    final List<ButtonWidget2> optionButtons = new ArrayList<>();
    private ExtendedSlotList list;

    @Override
    public void initGui() {
        optionButtons.clear();
        List<MouseForwarder> rows = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            SettingOption option = options[i];
            int x = width / 2 - 155 + i % 2 * 160;
            optionButtons.add(option.isFloat() ? new OptionSlider(option.getId(), x, 0, option)
                    : new GuiAnimationButton(option.getId(), x, 0, option, mc.gameSettings.getOptionDisplayString(option)));
            if (i % 2 == 1) {
                rows.add(new MouseForwarder(optionButtons.get(i - 1), optionButtons.get(i)));
            }
        }
        list = ExtendedSlotList.of(rows, mc, width, height, 32, height - 32, 25);
        buttonList.add(new ButtonWidget2(200, width / 2 - 100, height - 27, I18n.format("gui.done")));
    }

    @Override
    protected void actionPerformed(ButtonWidget2 button) {
        mc.gameSettings.saveOptions();
        mc.displayGuiScreen(null);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        list.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        list.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        list.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(fontRendererObj, I18n.format("options.videoTitle"), width / 2, 16, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
