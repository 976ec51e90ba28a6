/*
 * Checks the chat HUD: how a printed line is drawn (own-name colour, background, fade-out, logo),
 * word wrapping, the line limit, a scrolled view kept in place when a line arrives, and sending
 * with history and replacement by id. Text is read back row by row through getChatComponent, as a
 * mouse would find it, and drawing through pixels read from GL.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

class ChatHudTest {

    /**
     * The text of the line in the given row of the open chat (0 is the newest shown), found as the host's
     * mouse would find it.
     */
    private static String row(ChatHud hud, int row) {
        // Rows are 9 units apart, starting at y 41; x 3 lies inside any line. It returns null past
        // the last shown line.
        ChatComponent component = hud.getChatComponent(3, 41 + row * 9);
        // Colour codes are removed so the plain text can be compared.
        return component == null ? null : ChatColor.stripColor(((TextComponent) component).getText());
    }

    private static ChatHud openChat(Minecraft mc) {
        mc.displayGuiScreen(new ChatScreen2());
        ChatHud hud = mc.ingameGUI.getChatGUI();
        // Cleared and scrolled to the bottom so each test starts from an empty chat.
        hud.clearChat();
        hud.resetScroll();
        return hud;
    }

    /**
     * Draws the chat as the host does (closed) on a grey screen and returns the pixels of its bottom line.
     */
    private static ByteBuffer drawLine(Minecraft mc, int counter) {
        // Mid grey (about 128), so a dark background and white or gold text both stand apart from
        // it.
        GL11.glClearColor(0.5F, 0.5F, 0.5F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, 320, 240, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        // Places the chat's origin 48 units above the bottom (at 192), where the host puts it.
        GL11.glTranslatef(0, 240 - 48, 0);
        mc.ingameGUI.getChatGUI().render(counter);
        ByteBuffer pixels = BufferUtils.createByteBuffer(320 * 9 * 3);
        // Rows 40 to 48 from the bottom are screen rows 191 to 199; the buffer starts with the
        // lowest of them.
        GL11.glReadPixels(0, 40, 320, 9, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
        return pixels;
    }

    /**
     * Counts pixels in the nine rows between fromX and toX with red at least minR, green within
     * [minG, maxG] and blue at most maxB.
     */
    private static int count(ByteBuffer pixels, int fromX, int toX, int minR, int minG, int maxG, int maxB) {
        int n = 0;
        for (int y = 0; y < 9; y++) {
            for (int x = fromX; x < toX; x++) {
                // 320 * 3 = 960 bytes per row is a multiple of GL's default 4-byte pack alignment,
                // so rows carry no padding.
                int i = (y * 320 + x) * 3, r = pixels.get(i) & 255, g = pixels.get(i + 1) & 255, b = pixels.get(i + 2) & 255;
                if (r >= minR && g >= minG && g <= maxG && b <= maxB) n++;
            }
        }
        return n;
    }

    @Test
    void printedLineIsDrawnWithOnlyTheOwnNameColouredFadesAndBrandedGetsTheLogo() throws Exception {
        Minecraft mc = TestClient.start();
        ChatModule chat = CheatBreaker.getInstance().getModuleManager().chatMod;
        ChatHud hud = openChat(mc);
        // Closing the screen makes the chat draw as when closed, where lines fade.
        mc.displayGuiScreen(null);
        chat.ownNameChatColor.setValue("Gold");
        chat.chatBackground.setValue(false);
        hud.printChatMessage(new TextComponent("Tester says hello"));
        int name = mc.fontRenderer.getStringWidth("Tester"), end = mc.fontRenderer.getStringWidth("Tester says hello");
        int counter = mc.ingameGUI.getUpdateCounter();
        ByteBuffer pixels = drawLine(mc, counter);
        // Gold here means red of 200 or more, green from 120 to 190 and blue of 60 or less.
        assertTrue(count(pixels, 2, 2 + name, 200, 120, 190, 60) > 5, "the name is gold");
        assertTrue(count(pixels, 4 + name, 2 + end, 200, 200, 255, 255) > 5, "the rest is white");
        assertEquals(0, count(pixels, 4 + name, 2 + end, 200, 120, 190, 60), "the gold stops after the name");
        // Pixels with green and blue at 90 or less are darker than the grey clear, so they can
        // only be background.
        assertEquals(0, count(pixels, 0, 320, 0, 0, 90, 90), "no background");
        chat.chatBackground.setValue(true);
        assertTrue(count(drawLine(mc, counter), 0, 320, 0, 0, 90, 90) > 100, "background");
        // 200 update ticks later the line has faded out completely.
        assertEquals(0, count(drawLine(mc, counter + 200), 0, 320, 0, 0, 90, 90), "faded out");
        chat.ownNameChatColor.setValue("None");
        assertEquals(0, count(drawLine(mc, counter), 0, 320, 200, 120, 190, 60), "no colour for None");
        // Six leading spaces leave x 1 to 13 empty, so no bright pixels there.
        hud.printChatMessage(new TextComponent("      plain"));
        assertEquals(0, count(drawLine(mc, counter), 1, 13, 250, 250, 255, 255));
        ChatHandler.sendBrandedChatMessage("banned");
        // A branded message draws its logo in that same empty space.
        assertTrue(count(drawLine(mc, counter), 1, 13, 250, 250, 255, 255) > 30, "the logo before a branded line");
    }

    @Test
    void longMessagesWrapAtWordBoundaries() throws Exception {
        ChatHud hud = openChat(TestClient.start());
        String message = "the quick brown fox jumps over the lazy dog ".repeat(4).trim();
        hud.printChatMessage(new TextComponent(message));
        StringBuilder joined = new StringBuilder();
        int rows = 0;
        for (String line; (line = row(hud, rows)) != null; rows++) {
            // Row 0 is the newest, which is the last wrapped piece, so pieces are prepended.
            joined.insert(0, line);
            assertTrue(TestClient.mc.fontRenderer.getStringWidth(line) <= ChatHud.calcChatWidth(1.0F));
            // The first piece, a prefix of the message, has no leading space; each later piece
            // starts with exactly one space.
            assertTrue(line.startsWith(" ") != message.startsWith(line) && !line.startsWith("  "), "broken before a whole word: " + line);
        }
        assertTrue(rows > 1);
        // The joined pieces equal the message, so wrapping dropped no characters.
        assertEquals(message, joined.toString());
    }

    @Test
    void keepsTheNewestHundredLinesUnlessInfiniteScrolling() throws Exception {
        ChatModule chat = CheatBreaker.getInstance().getModuleManager().chatMod;
        for (boolean infinite : new boolean[]{false, true}) {
            ChatHud hud = openChat(TestClient.start());
            chat.infiniteChatScrolling.setValue(infinite);
            // 150 messages are more than the 100 kept without infinite scrolling.
            for (int i = 0; i < 150; i++) {
                hud.printChatMessage(new TextComponent("m" + i));
            }
            assertEquals("m149", row(hud, 0));
            // A scroll far past the top is clamped to the oldest line kept.
            hud.scroll(1000);
            // The top row of the page shows the oldest kept line: m50 (150 - 100) when limited, m0
            // otherwise.
            assertEquals(infinite ? "m0" : "m50", row(hud, hud.getLinesPerPage() - 1));
            // -1 scrolls one line back towards the newest.
            hud.scroll(-1);
            assertEquals(infinite ? "m1" : "m51", row(hud, hud.getLinesPerPage() - 1));
        }
    }

    @Test
    void aNewLineKeepsAScrolledUpViewOnTheSameMessages() throws Exception {
        ChatHud hud = openChat(TestClient.start());
        for (int i = 0; i < 30; i++) {
            hud.printChatMessage(new TextComponent("m" + i));
        }
        // Scrolled up by 3, the rows for m29, m28 and m27 are passed, so row 0 shows m26.
        hud.scroll(3);
        hud.printChatMessage(new TextComponent("new"));
        // Still m26, so the scroll grew by one to absorb the new line.
        assertEquals("m26", row(hud, 0));
    }

    @Test
    void enterSendsKeepsHistoryAndTheAnswerAppearsWithItsId() throws Exception {
        Minecraft mc = TestClient.start();
        ChatHud hud = openChat(mc);
        // The repeated "hi" is sent both times but stored once in the history.
        for (String text : new String[]{"hi", "hi", "/id 3 first", "/id 3 second"}) {
            mc.displayGuiScreen(new ChatScreen2());
            text.chars().forEach(c -> mc.currentScreen.keyTyped((char) c, 0));
            // Return sends the text and closes the chat screen.
            mc.currentScreen.keyTyped('\r', Keyboard.KEY_RETURN);
            assertNull(mc.currentScreen);
        }
        assertEquals(java.util.List.of("hi", "/id 3 first", "/id 3 second"), hud.getSentHistory());
        // Two ticks let the server's answers arrive.
        mc.runTick();
        mc.runTick();
        mc.displayGuiScreen(new ChatScreen2());
        // "second" replaced "first" under id 3, so only "second" shows.
        assertEquals("second", row(hud, 0));
        // Both echoes of "hi" appear even though the history holds it once.
        assertEquals("<Tester> hi", row(hud, 1));
        assertEquals("<Tester> hi", row(hud, 2));
        mc.displayGuiScreen(null);
    }
}
