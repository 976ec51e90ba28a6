/*
 * Exercises the multiplayer server list, connecting, LAN login, server status polling, bug report
 * upload, the task watchdog and crash report details, each against servers started inside the test
 * JVM. GameServerStandIn runs on a daemon thread, while SessionServerStandIn and WebStandIn answer
 * HTTP on ephemeral ports. waitFor polls for work that moves on other threads or through the open
 * screen, and tickUntil drives the client's ticks when the integrated server's work must run on
 * them. Tests that change the client's network handler restore netHandler, networkManager and
 * serverData in finally blocks, and the session URL system properties are cleared afterward, so
 * later tests start from the original connection.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

class ServersTest {
    /**
     * Polls 400 times with 50 ms sleeps, about 20 s; when a client is given and a screen is open,
     * updateScreen runs each round so screen-driven steps such as connecting can progress. Pass
     * null when the work runs entirely on other threads, as with list pings.
     */
    private static void waitFor(BooleanSupplier condition, Minecraft mc) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            if (mc != null && mc.currentScreen != null) mc.currentScreen.updateScreen();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the host's ticks (the integrated server's among them) until the condition holds. */
    private static void tickUntil(BooleanSupplier condition, Minecraft mc) throws InterruptedException {
        // Unlike waitFor this neither asserts nor fails at its 60 s deadline; the caller's next
        // assertion reports whether the condition was reached. The condition is checked before
        // each tick, with a 10 ms sleep after each.
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            mc.runTick();
        }
    }

    /**
     * The socket is closed on return, so nothing listens on the returned port; tests use it both
     * for a reachable server to bind and for a connection that must be refused.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static int startGameServer() throws Exception {
        int port = freePort();
        // Exceptions from the server are dropped, so a failed start shows up only as later
        // connection failures.
        Thread standIn = new Thread(() -> {
            try {
                GameServerStandIn.main(new String[]{String.valueOf(port)});
            } catch (Exception ignored) {
            }
        });
        // A daemon thread does not keep the JVM alive after the tests finish.
        standIn.setDaemon(true);
        standIn.start();
        // There is no readiness signal; the fixed 300 ms gives the server time to bind before its
        // port is used.
        Thread.sleep(300);
        return port;
    }

    @Test
    void serverListShowsFakeServersFirstPingsAndSaves() throws Exception {
        Minecraft mc = TestClient.start();
        int port = startGameServer();
        File file = new File(mc.mcDataDir, "servers.dat");
        NbtList list = new NbtList();
        list.add(new NetworkPlayerInfo(false, "Stand-in", "127.0.0.1:" + port).toNbt());
        list.add(new NetworkPlayerInfo(false, "Nowhere", "nowhere.invalid").toNbt());
        // A port from freePort has no listener, giving the "Closed" entry a refused connection.
        list.add(new NetworkPlayerInfo(false, "Closed", "127.0.0.1:" + freePort()).toNbt());
        ProfileValue root = new ProfileValue();
        root.setTag("servers", list);
        ServerFileIO.write(root, file);

        MultiplayerScreen screen = new MultiplayerScreen(null);
        mc.displayGuiScreen(screen);
        // Four entries: one fake server first, then the three saved ones at indexes 1 to 3.
        assertEquals(4, screen.entries.size());
        assertTrue(screen.serverList.getServer(0).fake);
        ServerInfo standIn = ServerEntry.getServerData(screen.entries.get(1));
        waitFor(() -> standIn.ready, null);
        assertEquals("A stand-in server", standIn.motd);
        assertTrue(standIn.responseTime >= 0);
        // A refused connection ends with responseTime -1; waiting on this also means the other
        // pings have had time to finish.
        waitFor(() -> ServerEntry.getServerData(screen.entries.get(3)).responseTime == -1L, null);
        // The reserved .invalid domain never resolves, which gives the hostname error instead of a
        // connection error.
        assertEquals(ChatColor.DARK_RED + "Can't resolve hostname", ServerEntry.getServerData(screen.entries.get(2)).motd);
        assertEquals(ChatColor.DARK_RED + "Can't connect to server.", ServerEntry.getServerData(screen.entries.get(3)).motd);

        // replaceServer takes the same combined index as getServer
        screen.confirmEdit(new NetworkPlayerInfo(false, "Renamed", "127.0.0.1"), 2);
        assertEquals("Renamed", screen.serverList.getServer(2).name);
        screen.serverList.swapServers(0, 1);
        assertTrue(screen.serverList.getServer(0).fake, "fake servers never move");
        screen.selected = 3;
        screen.actionPerformed(new ButtonWidget2(4, 0, 0, ""));
        screen.selected = 1;
        screen.actionPerformed(new ButtonWidget2(3, 0, 0, ""));
        NbtList saved = ServerFileIO.read(file).getList("servers", 10);
        // The fake entry is not written, so only the two remaining real servers are saved.
        assertEquals(2, saved.size());
        assertEquals("Closed", saved.getCompound(0).getString("name"));
        assertEquals("Renamed", saved.getCompound(1).getString("name"));
        mc.displayGuiScreen(null);
    }

    @Test
    void clicksOnTheButtonsUnderALongListSelectNoRow() throws Exception {
        Minecraft mc = TestClient.start();
        NbtList list = new NbtList();
        // Each server gets a free port with no listener, so none of them answer.
        for (int i = 0; i < 6; i++) {
            list.add(new NetworkPlayerInfo(false, "S" + i, "127.0.0.1:" + freePort()).toNbt());
        }
        ProfileValue root = new ProfileValue();
        root.setTag("servers", list);
        ServerFileIO.write(root, new File(mc.mcDataDir, "servers.dat"));
        MultiplayerScreen screen = new MultiplayerScreen(null);
        mc.displayGuiScreen(screen);
        // With the fake server in row 0 the click at y 40 selects row 0, as asserted below.
        screen.mouseClicked(screen.width / 2, 40, 0);
        ButtonWidget2 moveUp = screen.buttonList.get(4);
        // The button sits where the long list extends, yet the click must reach the button and
        // leave the selection on row 0.
        screen.mouseClicked(moveUp.xPosition + 5, moveUp.yPosition + 5, 0);
        assertEquals(0, screen.selected);
        // With the fake entry first, S0 to S5 sit at indexes 1 to 6, so S4 is still at index 5 and
        // nothing moved.
        assertEquals("S4", screen.serverList.getServer(5).name);
        mc.displayGuiScreen(null);
    }

    @Test
    void connectLogsInOrShowsWhyNot() throws Exception {
        Minecraft mc = TestClient.start();
        NetHandler before = mc.netHandler;
        // The backlog lets the OS accept connections, but the test never reads or writes, so the
        // client gets no answer.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // A ServerInfo that has not been pinged fails with a reason mentioning "did not
            // answer".
            mc.displayGuiScreen(new ConnectingScreen(null, mc, new ServerInfo("Silent", "127.0.0.1:" + silent.getLocalPort())));
            waitFor(() -> mc.currentScreen instanceof DisconnectedScreen, mc);
            assertTrue(((DisconnectedScreen) mc.currentScreen).reason.getUnformattedText().contains("did not answer"));

            // Pinged before (as from the server list), but the login start is never answered: the watchdog ends it.
            ServerInfo pinged = new ServerInfo("Mute", "127.0.0.1:" + silent.getLocalPort());
            // Marking the entry ready makes the connection go on to the login start, which the
            // watchdog then times out.
            pinged.ready = true;
            mc.displayGuiScreen(new ConnectingScreen(null, mc, pinged));
            waitFor(() -> mc.currentScreen instanceof DisconnectedScreen, mc);
            assertEquals("Timed out", ((DisconnectedScreen) mc.currentScreen).reason.getUnformattedText());

            mc.displayGuiScreen(new ConnectingScreen(null, mc, new ServerInfo("Nowhere", "nowhere.invalid")));
            waitFor(() -> mc.currentScreen instanceof DisconnectedScreen, mc);
            assertEquals("Internal Exception: Unknown host", ((DisconnectedScreen) mc.currentScreen).reason.getUnformattedText());

            // A working server completes the login, closes the screen and installs a new net
            // handler with an open channel.
            mc.displayGuiScreen(new ConnectingScreen(null, mc, new ServerInfo("Stand-in", "127.0.0.1:" + startGameServer())));
            waitFor(() -> mc.currentScreen == null, mc);
            assertNotSame(before, mc.netHandler);
            assertTrue(mc.netHandler.getNetworkManager().isChannelOpen());
        } finally {
            mc.netHandler = before;
            mc.networkManager = before.getNetworkManager();
            mc.serverData = null;
        }
    }

    @Test
    void lanPortLogsInWithTheSessionStandInsJoinCheck() throws Exception {
        Minecraft mc = TestClient.start();
        NetHandler before = mc.netHandler;
        // Two separate session servers: the first one serves the successful join, and the second
        // one is joined in the failing case.
        HttpServer session = SessionServerStandIn.start(0, new File(".")), other = SessionServerStandIn.start(0, new File("."));
        System.setProperty("sessionHost", "http://127.0.0.1:" + session.getAddress().getPort());
        System.setProperty("session.url", System.getProperty("sessionHost"));
        try {
            // Port 0 lets the integrated server choose its LAN port; the player count before
            // joining is the index the new player will take.
            int port = mc.integratedServer.shareToLan(0), players = mc.integratedServer.getPlayerList().players.size();
            mc.displayGuiScreen(new ConnectingScreen(null, mc, new ServerInfo("LAN", "127.0.0.1:" + port)));
            // The integrated server's work runs on client ticks, so ticks must be driven while the
            // screen is waited on.
            tickUntil(() -> mc.currentScreen == null, mc);
            assertEquals("Tester", mc.integratedServer.getPlayerList().players.get(players).getCommandSenderName());
            assertTrue(mc.netHandler.getNetworkManager().isChannelOpen());

            // joined at another session service: the server's check finds no join with the hash
            System.setProperty("session.url", "http://127.0.0.1:" + other.getAddress().getPort());
            mc.displayGuiScreen(new ConnectingScreen(null, mc, new ServerInfo("LAN", "127.0.0.1:" + port)));
            tickUntil(() -> mc.currentScreen instanceof DisconnectedScreen, mc);
            assertEquals("Failed to verify username!", ((DisconnectedScreen) mc.currentScreen).reason.getUnformattedText());
        } finally {
            mc.displayGuiScreen(null);
            mc.netHandler = before;
            mc.networkManager = before.getNetworkManager();
            mc.serverData = null;
            session.stop(0);
            other.stop(0);
            System.clearProperty("session.url");
            System.clearProperty("sessionHost");
        }
    }

    @Test
    void statusChangesNotifyAndUploadsReachTheStandIn() throws Exception {
        Minecraft mc = TestClient.start();
        File dir = Files.createTempDirectory("web").toFile(), status = new File(dir, "status.json");
        HttpServer web = WebStandIn.start(0, status, dir);
        try {
            // Each ServerStatusChecker run reads the status JSON from this URL, served from
            // status.json in the temporary directory.
            CheatBreaker.getInstance().getStatusConfig().statusUrl = "http://127.0.0.1:" + web.getAddress().getPort() + "/status";
            Notifications notices = CheatBreaker.getInstance().getHud().notifications;
            // Per step, the expected notification count after the poll: green, yellow and green
            // again add none, red adds the first, and an unknown value adds none and leaves the
            // status at DOWN.
            String[] steps = {"green", "yellow", "green", "red", "nonsense"};
            int[] shown = {0, 0, 0, 1, 1};
            MonitoredServer session = CheatBreaker.getInstance().servers.get(0);
            for (int i = 0; i < steps.length; i++) {
                // Each poll sees a list of single-key objects, one for SESSION and one for another
                // server that stays red.
                Files.writeString(status.toPath(), "[{\"SESSION\":\"" + steps[i] + "\"},{\"other\":\"red\"}]");
                new ServerStatusChecker().run();
                assertEquals(shown[i], notices.shown.size(), steps[i]);
            }
            assertEquals(ServerStatus.DOWN, session.getStatus());
            assertTrue(notices.shown.get(0).text.contains("session" + ChatColor.RESET + " server is now " + ChatColor.RED + "offline"));

            CompletableFuture<Exception> result = new CompletableFuture<>();
            String url = "http://127.0.0.1:" + web.getAddress().getPort() + "/upload";
            // The callback completes the future with its exception argument, so null means the
            // upload succeeded; WebStandIn writes the received body to last-upload.bin.
            new BugReportUploadThread(url, Collections.singletonMap("user", "Tester"), "report".getBytes(), (u, d, e) -> result.complete(e)).start();
            assertNull(result.get(10, TimeUnit.SECONDS));
            String body = Files.readString(new File(dir, "last-upload.bin").toPath());
            assertTrue(body.contains("Tester") && body.contains("report"));
            CompletableFuture<Exception> failed = new CompletableFuture<>();
            // A port with no listener refuses the connection, and the callback gets the
            // ConnectException instead of having it thrown.
            new BugReportUploadThread("http://127.0.0.1:" + freePort() + "/upload", Collections.emptyMap(), new byte[1], (u, d, e) -> failed.complete(e)).start();
            assertInstanceOf(java.net.ConnectException.class, failed.get(10, TimeUnit.SECONDS));
        } finally {
            web.stop(0);
        }
    }

    @Test
    void watchdogTimesOutTasksAndCrashReportsCarryTheDetails() throws Exception {
        Minecraft mc = TestClient.start();
        CompletableFuture<Boolean> timedOut = new CompletableFuture<>();
        // A zero timeout should fire onTimeout almost at once; the 6 s limit leaves room for the
        // watchdog's check interval.
        new TimedTask(0) {
            @Override
            public void onTimeout() {
                timedOut.complete(true);
            }
        }.start();
        assertTrue(timedOut.get(6, TimeUnit.SECONDS));

        mc.serverData = new ServerInfo("Stand-in", "127.0.0.1");
        mc.serverData.gameVersion = "1.7.10";
        mc.serverData.motd = "Hello";
        String report = mc.makeCrashReport(new IllegalStateException("boom")).getCompleteReport();
        // Cleared immediately so the fake server data does not affect later tests.
        mc.serverData = null;
        assertTrue(report.contains("boom"));
        assertTrue(report.contains("LWJGL: " + org.lwjgl.Sys.getVersion()));
        assertTrue(report.contains("Profiler Position: N/A (disabled)"));
        // No screen is open here, so the report must leave out the screen section.
        assertFalse(report.contains("Screen name"), "no screen open, no screen detail");
        assertTrue(report.contains("Server: 1.7.10 / ; Hello"));
    }
}
