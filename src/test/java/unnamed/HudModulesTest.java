/*
 * Drives HUD modules through the client's event bus and reads the results back from shared static
 * state or from the framebuffer. drawHud renders one HUD frame in scaled coordinates and returns
 * the whole screen as RGB bytes, and box cuts one 22 by 22 scaled square out of that, so comparing
 * two frames shows what a change of state redraws. Other tests cover click expiry, combo reset,
 * the tab list's key gating, the bound chat text and a server ping over loopback sockets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

class HudModulesTest {

    @Test
    void clicksAreSharedWithKeystrokesAndOldOnesDrop() throws Exception {
        TestClient.start();
        EventBus bus = CheatBreaker.getInstance().getEventBus();
        // Cleared first because the list is static and other tests can leave clicks in it.
        KeyOverlay.leftCPS.clear();
        // Button 0 counts as a left click and button 1 as a right click.
        bus.callEvent(new MouseButtonEvent(0));
        bus.callEvent(new MouseButtonEvent(1));
        assertEquals(1, CpsHudModule.leftClicks.size());
        // The CPS module and the keystrokes overlay hold the same list object, so one click
        // counted shows in both.
        assertSame(KeyOverlay.leftCPS, CpsHudModule.leftClicks);
        // Backdating the click by 1500 ms puts it outside the kept window, while the right click,
        // just made, stays.
        KeyOverlay.leftCPS.set(0, System.currentTimeMillis() - 1500);
        TestClient.mc.runTick(); // the host's tick fires the event that drops old clicks
        assertEquals(0, KeyOverlay.leftCPS.size());
        assertEquals(1, KeyOverlay.rightCPS.size());
    }

    @Test
    void keystrokesShowTheClicksOnTheMouseBoxesOnly() throws Exception {
        Minecraft mc = TestClient.start();
        KeyOverlay.leftCPS.clear();
        ByteBuffer none = drawHud(mc);
        for (int i = 0; i < 7; i++) {
            KeyOverlay.leftCPS.add(System.currentTimeMillis());
        }
        ByteBuffer seven = drawHud(mc);
        // The module sits at (4, 4): W is the box right of the first, LMB the first of the third row (box 22, step 23).
        assertArrayEquals(box(mc, none, 27, 4), box(mc, seven, 27, 4), "W shows its name");
        assertFalse(Arrays.equals(box(mc, none, 4, 50), box(mc, seven, 4, 50)), "LMB shows the clicks");
    }

    /**
     * Sets an orthographic projection in scaled units with y down and enables texturing and
     * blending. It then fires RenderEvent with partial tick 1.0 so the listening HUD modules draw,
     * and reads the full framebuffer at three bytes a pixel, bottom row first.
     */
    private static ByteBuffer drawHud(Minecraft mc) {
        ScaledResolution res = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, res.getScaledWidthD(), res.getScaledHeightD(), 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        CheatBreaker.getInstance().getEventBus().callEvent(new RenderEvent(res, 1.0F));
        ByteBuffer pixels = BufferUtils.createByteBuffer(mc.displayWidth * mc.displayHeight * 3);
        GL11.glReadPixels(0, 0, mc.displayWidth, mc.displayHeight, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
        return pixels;
    }

    /** The pixels of the 22 by 22 box whose top left corner is at (x, y) in scaled units. */
    private static byte[] box(Minecraft mc, ByteBuffer pixels, int x, int y) {
        // Worked: at scale 2 the box is 44 pixels square. Because glReadPixels stores rows
        // bottom-up, row 0 of a box at y = 4 is framebuffer row displayHeight - 9, and each row
        // copies 44 × 3 bytes starting at pixel x × 2.
        int scale = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight).getScaleFactor(), size = 22 * scale;
        byte[] box = new byte[size * size * 3];
        for (int row = 0; row < size; row++) {
            pixels.position(((mc.displayHeight - 1 - y * scale - row) * mc.displayWidth + x * scale) * 3).get(box, row * size * 3, size * 3);
        }
        return box;
    }

    @Test
    void comboClearsTwoSecondsAfterTheLastHit() throws Exception {
        TestClient.start();
        // A hit just made, with its last attack now, survives the check that the world-load event
        // runs.
        ComboCounterModule.hits.add(System.currentTimeMillis());
        ComboCounterModule.lastAttackTime = System.currentTimeMillis();
        CheatBreaker.getInstance().getEventBus().callEvent(new WorldLoadEvent());
        assertEquals(1, ComboCounterModule.hits.size());
        // Moving the last attack 2500 ms back puts it past two seconds, so the next event clears
        // the hits.
        ComboCounterModule.lastAttackTime -= 2500;
        CheatBreaker.getInstance().getEventBus().callEvent(new WorldLoadEvent());
        assertTrue(ComboCounterModule.hits.isEmpty());
    }

    @Test
    void tabListDrawsOnlyWhileItsKeyIsHeldEvenWithAnObjective() throws Exception {
        Minecraft mc = TestClient.start();
        Module tab = CheatBreaker.getInstance().getModuleManager().modules.stream().filter(m -> m instanceof TabEditorModule).findFirst().get();
        java.lang.reflect.Field slots = Scoreboard.class.getDeclaredField("slots");
        // Reflection reaches the private slots array so slot 0 can be filled during the test; it
        // is emptied again at the end.
        slots.setAccessible(true);
        ((Profiler[]) slots.get(mc.netHandler.getPlayerInfoMap()))[0] = new Profiler();
        tab.setEnabled(true);
        // The width is reset to 0, so a drawn tab list shows up as a changed width.
        tab.setSize(0, 0);
        drawHud(mc);
        assertEquals(0, tab.width, "not drawn with the key up");
        java.lang.reflect.Field pressed = KeyBinding2.class.getDeclaredField("pressed"); // a later GameSettings may own Tab
        pressed.setAccessible(true);
        // Reflection holds the Tab binding down for one draw, and it is released right after so
        // later tests see it up.
        pressed.set(mc.gameSettings.keyBindPlayerList, true);
        drawHud(mc);
        pressed.set(mc.gameSettings.keyBindPlayerList, false);
        assertEquals(153, tab.width, "drawn with the key held");
        // The last profiler section reads "[UNKNOWN]", which the test takes as the module having
        // ended the section it started.
        assertEquals("[UNKNOWN]", mc.mcProfiler.getLastSectionName(), "its profiler section is closed");
        ((Profiler[]) slots.get(mc.netHandler.getPlayerInfoMap()))[0] = null;
        tab.setEnabled(false);
    }

    @Test
    void autoTextSendsTheBoundTextAsAChatPacket() throws Exception {
        Minecraft mc = TestClient.start();
        NetHandler previous = mc.netHandler;
        // A loopback listener with a backlog of 1, which the client reaches through a real
        // NetworkManager.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            mc.netHandler = new NetHandler(NetworkManager.connect(InetAddress.getLoopbackAddress(), server.getLocalPort()));
            Socket accepted = server.accept();
            // The H key event goes through the bus as a real key press would.
            CheatBreaker.getInstance().getEventBus().callEvent(new KeyPressEvent(Keyboard.KEY_H));
            DataInputStream in = new DataInputStream(accepted.getInputStream());
            PacketBuffer chat = PacketBuffer.readFrame(in);
            // The frame starts with the packet id as a VarInt, 1, followed by the text as a string
            // of at most 100 characters.
            assertEquals(1, chat.readVarInt());
            assertEquals("hello there", chat.readString(100));
        } finally {
            // The previous handler is put back even if an assertion fails.
            mc.netHandler = previous;
        }
    }

    @Test
    void pingMeasuresTheGameServersResponse() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            int port = server.getLocalPort();
            // The port is only reserved for its number; closing the socket lets the game server
            // thread bind it.
            server.close();
            Thread standIn = new Thread(() -> {
                try {
                    GameServerStandIn.main(new String[] {String.valueOf(port)});
                } catch (Exception ignored) {
                }
            });
            // A daemon thread, so it does not keep the JVM alive after the tests.
            standIn.setDaemon(true);
            standIn.start();
            // Gives the server 300 ms to bind before the ping.
            Thread.sleep(300);
            ServerInfo info = new ServerInfo("Local", "127.0.0.1:" + port);
            new PingFetcher().fetch(info);
            // The fetch completes asynchronously, so this polls every 100 ms for up to about five
            // seconds until info.ready is set.
            for (int i = 0; i < 50 && !info.ready; i++) {
                Thread.sleep(100);
            }
            assertTrue(info.ready && info.responseTime >= 0);
        }
    }
}
