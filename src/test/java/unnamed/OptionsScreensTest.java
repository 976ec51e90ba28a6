/*
 * Tests for the vanilla-style options screens: chat options, GUI scale saving, animation settings,
 * a two-button list row and the video settings list. Buttons are looked up by id and clicked 5
 * pixels below their top at a given x offset. For sliders, an offset of 4 + 71 sets 0.5 and 4 +
 * 142 sets the top of the track. Button id 200 saves and closes the screen, and a GameSettings
 * loaded from `mcDataDir` shows what was written.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class OptionsScreensTest {

    /**
     * `orElseThrow` fails the test when no button has the id.
     */
    private static ButtonWidget2 button(GuiScreen screen, int id) {
        return screen.buttonList.stream().filter(b -> b.id == id).findFirst().orElseThrow();
    }

    /**
     * `dx` is measured from the button's left edge, and the y offset of 5 lands inside the button.
     */
    private static void click(GuiScreen screen, ButtonWidget2 button, int dx) {
        screen.mouseClicked(button.xPosition + dx, button.yPosition + 5, 0);
    }

    @Test
    void chatOptionsCycleButtonsDragSlidersAndDoneSaves() throws Exception {
        Minecraft mc = TestClient.start();
        GameSettings settings = mc.gameSettings;
        // Known starting values, so that the toggle and the slider have a defined effect.
        settings.chatColors = true;
        settings.chatWidth = 1.0F;
        ChatOptionsScreen screen = new ChatOptionsScreen(null, settings);
        mc.displayGuiScreen(screen);
        // On this screen, these three options are drawn as GuiAnimationButton.
        for (SettingOption option : List.of(SettingOption.CHAT_COLOR, SettingOption.CHAT_VISIBILITY, SettingOption.SHOW_CAPE)) {
            assertInstanceOf(GuiAnimationButton.class, button(screen, option.getId()));
        }
        ButtonWidget2 colors = button(screen, SettingOption.CHAT_COLOR.getId());
        // One click turns colours off and relabels the button.
        click(screen, colors, 1);
        assertFalse(settings.chatColors);
        assertEquals("Colors: OFF", colors.displayString);

        OptionSlider width = (OptionSlider) button(screen, SettingOption.CHAT_WIDTH.getId());
        // 71 units into the 142-unit track, after the 4-unit margin, sets half width.
        click(screen, width, 4 + 71);
        assertEquals(0.5F, settings.chatWidth, 0.01F);
        // While the slider is dragging, drawing it with the mouse at the track's end moves the
        // value to 1.0.
        width.drawButton(mc, width.xPosition + 4 + 142, width.yPosition);
        assertEquals(1.0F, settings.chatWidth, 0.01F);
        // After the release, a draw at the slider's left edge must keep 1.0; at 1.0 the label
        // reads 320px.
        screen.mouseReleased(0, 0, 0);
        width.drawButton(mc, width.xPosition, width.yPosition);
        assertEquals(1.0F, settings.chatWidth, 0.01F, "released: no more dragging");
        assertEquals("Width: 320px", width.displayString);

        // This value is set after the last slider change, so the file written by Done must hold
        // 0.25.
        settings.chatWidth = 0.25F;
        click(screen, button(screen, 200), 1);
        assertNull(mc.currentScreen);
        GameSettings loaded = new GameSettings(mc.mcDataDir);
        assertFalse(loaded.chatColors);
        assertEquals(0.25F, loaded.chatWidth);
        // Puts the shared settings back to the values other tests expect.
        settings.chatColors = true;
        settings.chatWidth = 1.0F;
    }

    @Test
    void guiScaleIsKeptInTheOptionsFile() throws Exception {
        GameSettings settings = TestClient.start().gameSettings;
        // Saves scale 1, overwrites it in memory with 0 and loads it back. With scale 1, the
        // scaled width of an 854-pixel window stays 854.
        settings.guiScale = 1;
        settings.saveOptions();
        settings.guiScale = 0;
        settings.loadOptions();
        assertEquals(854, new ScaledResolution(TestClient.mc, 854, 480).getScaledWidth());
        // Saves scale 0 again so the options file is back to its default.
        settings.guiScale = 0;
        settings.saveOptions();
    }

    @Test
    void animationSettingsAllOnAllOffAndDone() throws Exception {
        Minecraft mc = TestClient.start();
        GameSettings settings = mc.gameSettings;
        GuiAnimationSettings screen = new GuiAnimationSettings(null, settings);
        mc.displayGuiScreen(screen);
        // Ids below 200 are the option buttons: 18 of them, laid out in two columns.
        List<ButtonWidget2> options = screen.buttonList.stream().filter(b -> b.id < 200).toList();
        assertEquals(18, options.size());
        assertEquals(2, options.stream().map(b -> b.xPosition).distinct().count());
        assertTrue(options.stream().allMatch(b -> b instanceof GuiAnimationButton));

        // Button 211 clears every animation and sets the particle level to 2.
        click(screen, button(screen, 211), 1);
        assertTrue(settings.animations.isEmpty());
        assertEquals(2, settings.particleSetting);
        assertEquals("Water Animated: OFF", button(screen, SettingOption.ANIMATED_WATER.getId()).displayString);
        // Toggling water animation turns on only that entry.
        click(screen, button(screen, SettingOption.ANIMATED_WATER.getId()), 1);
        assertEquals(List.of(SettingOption.ANIMATED_WATER), List.copyOf(settings.animations));

        // Button 210 fills the animation set with 17 entries and sets particles to "All".
        click(screen, button(screen, 210), 1);
        assertEquals(17, settings.animations.size());
        assertEquals("Particles: All", button(screen, SettingOption.PARTICLES.getId()).displayString);
        // All off, then Done; the saved file must show the empty set and particle level 2.
        click(screen, button(screen, 211), 1);
        click(screen, button(screen, 200), 1);
        assertNull(mc.currentScreen);
        GameSettings loaded = new GameSettings(mc.mcDataDir);
        assertTrue(loaded.animations.isEmpty());
        assertEquals(2, loaded.particleSetting);
        // Turns every animation back on for other tests.
        settings.setAllAnimations(true);
    }

    @Test
    void listRowForwardsPressesToItsButtonsAndRelabels() throws Exception {
        Minecraft mc = TestClient.start();
        mc.gameSettings.showCape = true;
        // The toggle sits at x 10 and the slider at x 170; the row forwards presses to whichever
        // button is hit.
        GuiAnimationButton cape = new GuiAnimationButton(SettingOption.SHOW_CAPE.getId(), 10, 0, SettingOption.SHOW_CAPE, "");
        OptionSlider opacity = new OptionSlider(SettingOption.CHAT_OPACITY.getId(), 170, 0, SettingOption.CHAT_OPACITY);
        MouseForwarder row = new MouseForwarder(cape, opacity);
        // Drawing the entry at y 50 moves its buttons to that row.
        row.drawEntry(0, 0, 50, 320, 20, null, 0, 0, false);
        assertEquals(50, cape.yPosition);
        // A press at (10, 20) is above the row, so nothing is hit and the call returns false.
        assertFalse(row.mousePressed(0, 10, 20, 0, 0, 0));
        // A press at (15, 55) hits the cape button, which turns the cape off and relabels itself.
        assertTrue(row.mousePressed(0, 15, 55, 0, 0, 0));
        assertFalse(mc.gameSettings.showCape);
        assertEquals("Cape: OFF", cape.displayString);
        // 4 + 71 units into the slider sets opacity to 0.5 and starts a drag, which the row's
        // release ends.
        assertTrue(row.mousePressed(0, 170 + 4 + 71, 55, 0, 0, 0));
        assertEquals(0.5F, mc.gameSettings.chatOpacity, 0.01F);
        assertTrue(opacity.dragging);
        row.mouseReleased(0, 0, 0, 0, 0, 0);
        assertFalse(opacity.dragging);
        mc.gameSettings.chatOpacity = 1.0F;
        mc.gameSettings.showCape = true;
    }

    @Test
    void videoSettingsRowsChangeAndRelabelTheirOptions() throws Exception {
        Minecraft mc = TestClient.start();
        // Starts particles at level 0, so one click moves them to 1.
        mc.gameSettings.particleSetting = 0;
        mc.displayGuiScreen(ScreenFactory.create("VideoSettings", mc));
        VideoSettingsScreen screen = (VideoSettingsScreen) mc.currentScreen;
        // One render lays out the list before its buttons are clicked.
        mc.render();
        // In this list, index 2 is the particle button and index 0 is the render distance slider.
        ButtonWidget2 particles = screen.optionButtons.get(2);
        click(screen, particles, 1);
        assertEquals(1, mc.gameSettings.particleSetting);
        assertEquals("Particles: Decreased", particles.displayString);

        OptionSlider distance = (OptionSlider) screen.optionButtons.get(0);
        // Half the track gives 9 chunks. Dragging to the end gives 16, and after the release, a
        // draw at the left edge keeps 16.
        click(screen, distance, 4 + 71);
        assertEquals(9, mc.gameSettings.renderDistanceChunks);
        screen.drawScreen(distance.xPosition + 4 + 142, distance.yPosition, 0);
        screen.mouseReleased(0, 0, 0);
        screen.drawScreen(distance.xPosition, distance.yPosition, 0);
        assertEquals(16, mc.gameSettings.renderDistanceChunks, "released: no more dragging");
        assertEquals("Render Distance: 16 chunks", distance.displayString);
        // Restores the defaults before Done saves them to the file.
        mc.gameSettings.particleSetting = 0;
        mc.gameSettings.renderDistanceChunks = 8;
        click(screen, button(screen, 200), 1);
        assertNull(mc.currentScreen);
    }
}
