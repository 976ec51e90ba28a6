/*
 * Tests for the module menu and the HUD, driven through a started test client. Most tests open a
 * fresh menu, call its click, drag, release and key handlers directly, and then check the module's
 * state. The helper `hud` posts a render event so that enabled HUD modules size themselves before
 * a width is checked. Tests that change a module, setting, profile or position set it back before
 * they finish.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

class ModMenuTest {

    /**
     * Picks the ClockModule out of the module manager's list; `get()` throws if no such module is
     * registered.
     */
    private static ClockModule clock() {
        return (ClockModule) CheatBreaker.getInstance().getModuleManager().modules.stream()
                .filter(module -> module instanceof ClockModule).findFirst().get();
    }

    /**
     * Displays a new menu and draws it once with the mouse at 0,0, before any input is sent to it.
     */
    private static ChatClickableScreen open(Minecraft mc) {
        ChatClickableScreen screen = new ChatClickableScreen();
        mc.displayGuiScreen(screen);
        screen.drawScreen(0, 0, 0);
        return screen;
    }

    /**
     * Builds a resolution from the window's pixel size and posts a RenderEvent with partial ticks
     * 0 on the event bus; the width checks below read the module's width after this call.
     */
    private static ScaledResolution hud(Minecraft mc) {
        ScaledResolution res = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
        CheatBreaker.getInstance().getEventBus().callEvent(new RenderEvent(res, 0));
        return res;
    }

    /**
     * The slider reads the left button's state from LWJGL itself, so the test holds it down there.
     */
    private static void leftButton(boolean down) throws Exception {
        // The private static `buttons` field of LWJGL's Mouse holds one byte per button. Index 0
        // is the left button, and a byte of 1 marks it held.
        Field buttons = Mouse.class.getDeclaredField("buttons");
        buttons.setAccessible(true);
        ((ByteBuffer) buttons.get(null)).put(0, (byte) (down ? 1 : 0));
    }

    @Test
    void rightShiftOpensTheMenuAndEscapeClosesIt() throws Exception {
        Minecraft mc = TestClient.start();
        EventBus bus = CheatBreaker.getInstance().getEventBus();
        // Starts from no screen, so that the shift presses are what could open the menu.
        mc.displayGuiScreen(null);
        // Left shift must leave the screen empty; only right shift opens the menu.
        bus.callEvent(new KeyPressEvent(Keyboard.KEY_LSHIFT));
        assertNull(mc.currentScreen);
        bus.callEvent(new KeyPressEvent(Keyboard.KEY_RSHIFT));
        assertInstanceOf(ChatClickableScreen.class, mc.currentScreen);
        // Escape arrives as a key code with a null character, and it must close the menu back to
        // no screen.
        mc.currentScreen.keyTyped('\0', Keyboard.KEY_ESCAPE);
        assertNull(mc.currentScreen);
    }

    @Test
    void aModulesButtonTurnsItOnAndOffAndTheHudFollows() throws Exception {
        Minecraft mc = TestClient.start();
        ClockModule clock = clock();
        ChatClickableScreen screen = open(mc);
        // Buttons follow the order of the module manager's list, so the module's index in that
        // list picks its button.
        ButtonBase button = screen.buttons.get(CheatBreaker.getInstance().getModuleManager().modules.indexOf(clock));
        // Zeroing the size means the width checked after `hud` comes from the render itself, not
        // from an earlier one.
        clock.setSize(0, 0);
        // A left click (button 0) two pixels inside the button's top-left corner turns the module
        // on.
        screen.mouseClicked(button.x + 2, button.y + 2, 0);
        assertTrue(clock.isEnabled());
        hud(mc);
        assertEquals(clock.backgroundWidth.getValue(), (int) clock.width);
        // A right click (button 1) must not toggle the module.
        screen.mouseClicked(button.x + 2, button.y + 2, 1);
        assertTrue(clock.isEnabled());
        screen.mouseClicked(button.x + 2, button.y + 2, 0);
        assertFalse(clock.isEnabled());
        // After turning the module off, the width is zeroed again; a HUD render that leaves it at
        // 0 shows the disabled clock was not resized.
        clock.setSize(0, 0);
        hud(mc);
        assertEquals(0, clock.width);
        mc.displayGuiScreen(null);
    }

    @Test
    void aSliderStartsOnlyOnItsTrackAndDraggingSetsTheValue() throws Exception {
        Minecraft mc = TestClient.start();
        ClockModule clock = clock();
        clock.setEnabled(true);
        ChatClickableScreen screen = open(mc);
        screen.select(clock);
        screen.drawScreen(0, 0, 0);
        // Rows follow the order of the module's settings list, so the setting's index picks its
        // slider.
        SettingSlider slider = (SettingSlider) screen.rows.get(clock.getSettings().indexOf(clock.backgroundWidth));
        // Slider geometry is in its own unscaled units, and multiplying by `scale` gives screen
        // pixels. `y` lies 7.5 units below the slider's top. `end` lies 400 units right of its x,
        // and dragging there gives the 150 checked below.
        int y = (int) ((slider.y + 7.5F) * slider.scale), end = (int) ((slider.x + 400) * slider.scale);
        try {
            leftButton(true);
            // Presses 175 and 335 units in are off the track, so even with the left button held,
            // drawing with the mouse at `end` must leave the value at its default of 56.
            for (int outside : new int[] {175, 335}) {
                screen.mouseClicked((int) ((slider.x + outside) * slider.scale), y, 0);
                screen.drawScreen(end, y, 0);
                assertEquals(56, clock.backgroundWidth.getValue());
            }
            // A press 300 units in lands on the track. The next draw, with the button still held
            // and the mouse at `end`, drags the value to 150, and the HUD then draws the clock
            // that wide.
            screen.mouseClicked((int) ((slider.x + 300) * slider.scale), y, 0);
            screen.drawScreen(end, y, 0);
            assertEquals(150, clock.backgroundWidth.getValue());
            hud(mc);
            assertEquals(150, clock.width);
            leftButton(false);
            // A double setting in the range 0 to 1 checks that a slider can draw a fractional
            // value without throwing.
            Setting<Double> fraction = new Setting(new Module("Test"), "Fraction").setValue(0.5D).setRange(0.0D, 1.0D);
            assertDoesNotThrow(() -> new SettingSlider(fraction, 1.0F).drawAt(0, 0, 0));
        } finally {
            leftButton(false);
            clock.backgroundWidth.setValue(56);
            clock.setEnabled(false);
            mc.displayGuiScreen(null);
        }
    }

    @Test
    void aDraggedModuleKeepsItsPlaceAfterTheMenuCloses() throws Exception {
        Minecraft mc = TestClient.start();
        ClockModule clock = clock();
        clock.setEnabled(true);
        ScaledResolution res = hud(mc);
        // Records where the enabled clock sits before it is dragged.
        float x = clock.getScreenX(res), y = clock.getScreenY(res);
        ChatClickableScreen screen = open(mc);
        // Pressing 5 pixels inside the clock and dragging to -245, +225 moves it by -250, +220.
        // The release ends the drag, so the later move back to x, y must not move it.
        screen.mouseClicked((int) x + 5, (int) y + 5, 0);
        screen.mouseClickMove((int) x - 245, (int) y + 225, 0);
        screen.mouseReleased((int) x - 245, (int) y + 225, 0);
        screen.mouseClickMove((int) x, (int) y, 0);
        // Closing with escape must keep the dragged position.
        screen.keyTyped('\0', Keyboard.KEY_ESCAPE);
        assertEquals(x - 250, clock.getScreenX(res), 0.01);
        assertEquals(y + 220, clock.getScreenY(res), 0.01);
        // Once the clock is off, a press on its new spot and a drag must leave it where it is.
        clock.setEnabled(false);
        screen = open(mc);
        screen.mouseClicked((int) x - 245, (int) y + 225, 0);
        screen.mouseClickMove((int) x, (int) y, 0);
        assertEquals(x - 250, clock.getScreenX(res), 0.01);
        // Puts the clock back at position 0,0 for other tests.
        clock.setPosition(0, 0);
        mc.displayGuiScreen(null);
    }

    @Test
    void tipRowsShowOnlyWhileTipsAreOn() throws Exception {
        Minecraft mc = TestClient.start();
        Setting<Boolean> showTips = CheatBreaker.getInstance().getGlobalSettings().showTips;
        ChatClickableScreen screen = open(mc);
        // The chat module's settings include a tip row.
        screen.select(CheatBreaker.getInstance().getModuleManager().chatMod);
        TipElement tip = (TipElement) screen.rows.stream().filter(row -> row instanceof TipElement).findFirst().get();
        screen.drawScreen(0, 0, 0);
        // A draw updates the tip's height: 12 while `showTips` is on, 0 while it is off.
        assertEquals(12, tip.getHeight());
        showTips.setValue(false);
        screen.drawScreen(0, 0, 0);
        assertEquals(0, tip.getHeight());
        showTips.setValue(true);
        screen.drawScreen(0, 0, 0);
        assertEquals(12, tip.getHeight());
        mc.displayGuiScreen(null);
    }

    @Test
    void valueRowsWriteThroughTheSettingsSetters() throws Exception {
        Minecraft mc = TestClient.start();
        ClockModule clock = clock();
        ChatClickableScreen screen = open(mc);
        screen.select(clock);
        screen.drawScreen(0, 0, 0);
        ScaledRegion bracket = screen.rows.get(clock.getSettings().indexOf(clock.bracketStyle));
        ScaledRegion shadow = screen.rows.get(clock.getSettings().indexOf(clock.textShadow));
        // Counts the recorded value changes before the clicks.
        int changes = clock.getValueChanges().size();
        Profile profile = CheatBreaker.getInstance().activeProfile;
        // Under a profile named "pvp", a click 20 by 6 units into a row changes the value and adds
        // one recorded change. Under "default", the shadow click changes the value but adds no
        // change, so the count stays at one more than before.
        CheatBreaker.getInstance().activeProfile = new Profile("pvp");
        bracket.mouseClicked((int) ((bracket.x + 20) * bracket.scale), (int) ((bracket.y + 6) * bracket.scale), 0);
        assertEquals("Parentheses", clock.bracketStyle.getValue());
        assertEquals(changes + 1, clock.getValueChanges().size());
        CheatBreaker.getInstance().activeProfile = new Profile("default");
        shadow.mouseClicked((int) ((shadow.x + 20) * shadow.scale), (int) ((shadow.y + 6) * shadow.scale), 0);
        assertFalse(clock.textShadow.getValue());
        assertEquals(changes + 1, clock.getValueChanges().size());
        // Restores both settings and the original profile.
        clock.bracketStyle.setValue("Brackets");
        clock.textShadow.setValue(true);
        CheatBreaker.getInstance().activeProfile = profile;
        mc.displayGuiScreen(null);
    }
}
