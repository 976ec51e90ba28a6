package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class HudModulesTest {

    @Test
    void clicksAreSharedWithKeystrokesAndOldOnesDrop() throws Exception {
        TestClient.start();
        EventBus bus = CheatBreaker.getInstance().getEventBus();
        KeyOverlay.leftCPS.clear();
        bus.callEvent(new MouseButtonEvent(0));
        bus.callEvent(new MouseButtonEvent(1));
        assertEquals(1, CpsHudModule.leftClicks.size());
        assertSame(KeyOverlay.leftCPS, CpsHudModule.leftClicks);
        KeyOverlay.leftCPS.set(0, System.currentTimeMillis() - 1500);
        bus.callEvent(new WorldLoadEvent());
        assertEquals(0, KeyOverlay.leftCPS.size());
        assertEquals(1, KeyOverlay.rightCPS.size());
    }

    @Test
    void comboClearsTwoSecondsAfterTheLastHit() throws Exception {
        TestClient.start();
        ComboCounterModule.hits.add(System.currentTimeMillis());
        ComboCounterModule.lastAttackTime = System.currentTimeMillis();
        CheatBreaker.getInstance().getEventBus().callEvent(new WorldLoadEvent());
        assertEquals(1, ComboCounterModule.hits.size());
        ComboCounterModule.lastAttackTime -= 2500;
        CheatBreaker.getInstance().getEventBus().callEvent(new WorldLoadEvent());
        assertTrue(ComboCounterModule.hits.isEmpty());
    }

    @Test
    void autoTextSendsTheBoundTextAsAChatPacket() throws Exception {
        Minecraft mc = TestClient.start();
        NetHandler previous = mc.netHandler;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            mc.netHandler = new NetHandler(NetworkManager.connect(InetAddress.getLoopbackAddress(), server.getLocalPort()));
            Socket accepted = server.accept();
            CheatBreaker.getInstance().getEventBus().callEvent(new KeyPressEvent(Keyboard.KEY_H));
            DataInputStream in = new DataInputStream(accepted.getInputStream());
            PacketBuffer chat = PacketBuffer.readFrame(in);
            assertEquals(1, chat.readVarInt());
            assertEquals("hello there", chat.readString(100));
        } finally {
            mc.netHandler = previous;
        }
    }

    @Test
    void pingMeasuresTheGameServersResponse() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            int port = server.getLocalPort();
            server.close();
            Thread standIn = new Thread(() -> {
                try {
                    GameServerStandIn.main(new String[] {String.valueOf(port)});
                } catch (Exception ignored) {
                }
            });
            standIn.setDaemon(true);
            standIn.start();
            Thread.sleep(300);
            ServerInfo info = new ServerInfo("Local", "127.0.0.1:" + port);
            new PingFetcher().fetch(info);
            for (int i = 0; i < 50 && !info.ready; i++) {
                Thread.sleep(100);
            }
            assertTrue(info.ready && info.responseTime >= 0);
        }
    }
}
