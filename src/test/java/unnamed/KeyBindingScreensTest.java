/*
 * Exercises key bindings and the two controls screens. Rows are drawn and clicked at fixed
 * offsets, keys go in through the screens' keyTyped, and results are read back from the bindings,
 * the saved files and the button labels. Tests that change the game's bindings set them back and
 * rebuild the key index.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class KeyBindingScreensTest {

    @Test
    void keyBindingsTrackHoldingAndCountPresses() {
        KeyBinding2 binding = new KeyBinding2("key.test", Keyboard.KEY_F7, "key.categories.misc");
        // Holding the key marks the binding pressed, and each pressKey adds one click to consume.
        KeyBinding2.setPressedKey(Keyboard.KEY_F7, true);
        KeyBinding2.pressKey(Keyboard.KEY_F7);
        KeyBinding2.pressKey(Keyboard.KEY_F7);
        assertTrue(binding.isPressed());
        // Two presses give exactly two clicks, so a third consume finds none.
        assertTrue(binding.consumeClick() && binding.consumeClick());
        assertFalse(binding.consumeClick());
        KeyBinding2.setPressedKey(Keyboard.KEY_F7, false);
        assertFalse(binding.isPressed());
    }

    @Test
    void controlsRowSelectsRebindsShowsConflictsAndResets() throws Exception {
        Minecraft mc = TestClient.start();
        ControlsScreen screen = new ControlsScreen();
        mc.displayGuiScreen(screen);
        KeyBinding2 jump = mc.gameSettings.keyBindJump;
        SettingWidget row = new SettingWidget(screen, jump, null);
        assertEquals("Jump", field(row, "label"), "the row reads its binding's description");
        // drawEntry at x 0, 310 wide and 18 high places the row's buttons, so it runs before each
        // mousePressed.
        row.drawEntry(0, 0, 0, 310, 18, Tessellator.instance, 0, 0, false);
        assertTrue(row.mousePressed(0, 110, 5, 0, 0, 0), "the key button sits at x + 105");
        assertSame(jump, screen.state.selected);
        screen.drawScreen(0, 0, 0);
        // drawScreen copies the selected binding into the settings' pending binding.
        assertSame(jump, mc.gameSettings.pendingKeyBinding, "the pending binding follows the selection");
        jump.setKeyCode(Keyboard.KEY_J);
        // While a binding is pending, a keyboard code is ignored and the binding keeps Space.
        assertEquals(Keyboard.KEY_SPACE, jump.getKeyCode(), "a pending binding takes only mouse codes");
        screen.keyTyped('w', Keyboard.KEY_W);
        assertEquals(Keyboard.KEY_W, jump.getKeyCode());
        // The typed W binds and ends the pending state.
        assertNull(mc.gameSettings.pendingKeyBinding);
        ButtonWidget2 valueButton = (ButtonWidget2) field(row, "valueButton");
        row.drawEntry(0, 0, 0, 310, 18, Tessellator.instance, 0, 0, false);
        // Red marks a key shared with another binding; here W is also the forward key.
        assertEquals(ChatColor.RED + "W", valueButton.displayString, "W is also the forward key");
        row.mousePressed(0, 110, 5, 0, 0, 0);
        row.drawEntry(0, 0, 0, 310, 18, Tessellator.instance, 0, 0, false);
        // Selecting again shows the key in yellow between white arrows while it waits for input.
        assertEquals(ChatColor.WHITE + "> " + ChatColor.YELLOW + "W" + ChatColor.WHITE + " <", valueButton.displayString);
        screen.keyTyped((char) 0, Keyboard.KEY_ESCAPE);
        assertEquals(0, jump.getKeyCode(), "Escape unbinds");
        row.drawEntry(0, 0, 0, 310, 18, Tessellator.instance, 0, 0, false);
        // The reset restores the default, Space.
        assertTrue(row.mousePressed(0, 200, 5, 0, 0, 0), "the reset button sits at x + 190");
        assertEquals(Keyboard.KEY_SPACE, jump.getKeyCode());
        mc.displayGuiScreen(null);
    }

    @Test
    void controlsListTheChatKeyAndKeepAMouseRebind() throws Exception {
        Minecraft mc = TestClient.start();
        ControlsScreen screen = new ControlsScreen();
        mc.displayGuiScreen(screen);
        KeyBinding2 chat = mc.gameSettings.keyBindChat;
        // A large negative wheel amount scrolls to the end of the list, and the draw lays out the
        // rows at that scroll.
        screen.handleMouseWheel(-1200);
        screen.drawScreen(0, 0, 0);
        // The key buttons sit 155 left of the centre plus 110, and the last row shows 40 above the
        // bottom.
        screen.mouseClicked(screen.width / 2 - 155 + 110, screen.height - 40, 0);
        assertSame(chat, screen.state.selected, "the chat key has the last row, above Done once scrolled to the end");
        // A right click while chat is selected binds chat to that mouse button.
        screen.mouseClicked(0, 0, 1);
        KeyBinding2.pressKey(Keyboard.KEY_T);
        // T no longer counts for chat because the rebind rebuilt the key index.
        assertFalse(chat.consumeClick(), "the rebind to a mouse button rebuilt the key index");
        chat.setKeyCode(Keyboard.KEY_T);
        mc.gameSettings.loadOptions();
        // Overwriting the code in memory and then reloading options gives back the saved mouse
        // code.
        assertEquals(-99, chat.getKeyCode(), "the rebind was saved");
        // Puts T back in the saved options and in the key index.
        mc.gameSettings.setOptionKeyBinding(chat, Keyboard.KEY_T);
        KeyBinding2.rebuildKeyIndex();
        mc.displayGuiScreen(null);
    }

    @Test
    void minimapControlsBindSaveUnbindAndFlagConflicts() throws Exception {
        Minecraft mc = TestClient.start();
        MinimapControlsScreen screen = new MinimapControlsScreen(null, mc);
        mc.displayGuiScreen(screen);
        RenderSettings settings = mc.getKeyBindingList();
        // Entry 1 is the key button for binding 1.
        ButtonWidget2 first = (ButtonWidget2) screen.getEntries().get(1);
        screen.actionPerformed(first);
        // Pressing it shows the binding's name between arrows while it waits for a key.
        assertEquals("> " + settings.getBindingName(1) + " <", first.displayString);
        screen.keyTyped('k', Keyboard.KEY_K);
        assertEquals(Keyboard.KEY_K, settings.bindings[1].getKeyCode());
        // Binding writes minimap.txt in the game folder at once, with a "key_" line holding the
        // code.
        assertTrue(Files.readString(new File(mc.mcDataDir, "minimap.txt").toPath()).contains("key_Fullscreen:" + Keyboard.KEY_K));
        screen.actionPerformed(first);
        screen.keyTyped((char) 0, Keyboard.KEY_ESCAPE);
        assertEquals(0, settings.bindings[1].getKeyCode(), "Escape unbinds");
        screen.actionPerformed(first);
        screen.keyTyped('a', Keyboard.KEY_A);
        screen.drawScreen(0, 0, 0);
        // After a draw, the label carries the conflict colour prefix because A clashes with the
        // game's left key.
        assertEquals("§cA", first.displayString, "A is the game's left key");
        settings.bindings[1].setKeyCode(Keyboard.KEY_X);
        settings.bindings[0].setKeyCode(Keyboard.KEY_Z);
        // load reads the file back, so binding 1 returns to the saved A despite the in-memory
        // change to X.
        settings.load();
        assertEquals(Keyboard.KEY_A, settings.bindings[1].getKeyCode(), "init loads the saved file");
        // setBinding puts X back for later tests.
        settings.setBinding(1, Keyboard.KEY_X);
        KeyBinding2.rebuildKeyIndex();
        mc.displayGuiScreen(null);
    }

    /**
     * getDeclaredField looks only in the object's own runtime class, not its superclasses, so the
     * named field must be declared there.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
