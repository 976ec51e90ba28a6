/*
 * Tests the client's link to the backend in two ways. Each registered packet is encoded from a
 * JSON sample by the backend's encoder, read, written back, and decoded or checked. A full session
 * also runs against a local backend server loaded from stubs/backend.json, covering login, the
 * pushed data and the friends overlay. The await helper polls for the asynchronous effects. The
 * CheatBreaker singleton, ChangelogHolder's static fields and the colour theme setting are shared
 * with the other tests, and the theme is set back to Dark at the end.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.KeyPair;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class WebSocketLinkTest {
    /**
     * Sample JSON for each packet id, with single quotes that Gson's lenient parsing accepts; an
     * id without a sample gets an empty object, and id 0 is added at run time because it needs a
     * real public key.
     */
    private static final String SAMPLES = "{"
            + "'1': {'secret': 'AAEC', 'token': 'AwQF'},"
            + "'4': {'firstFlag': true, 'secondFlag': false, 'online': [{'playerId': 'a', 'name': 'Al', 'status': 2, 'server': 'hub'}],"
            + "      'offline': [{'playerId': 'b', 'name': 'Bo', 'offlineSince': 1234567890123}]},"
            + "'5': {'key': 'a', 'value': 'hello'},"
            + "'7': {'bulk': [{'playerId': 'c', 'name': 'Cy', 'outgoing': true}]},"
            + "'8': {'playerId': 'a', 'cosmetics': [{'name': 'red', 'type': 'cape', 'scale': 0.125, 'equipped': true, 'location': 'minecraft:capes/red.png'}]},"
            + "'9': {'playerId': 'a', 'username': 'Al'},"
            + "'18': {'name': 'Al', 'token': 'abc', 'timestamp': 42, 'remember': true},"
            + "'20': {'cosmetics': [{'name': 'red', 'type': 'cape', 'scale': 0.1599999964237213, 'location': 'capes/red.png', 'equipped': false}]},"
            + "'21': {'accepted': true, 'playerId': 'c'},"
            + "'38': {'servers': [['Hub', '127.0.0.1:25565'], ['Two', '127.0.0.1:25566']]},"
            + "'39': {'player': 'Cheater'},"
            + "'40': {'title': 'v2', 'lines': ['one', 'two']},"
            + "'42': {'caller': 'Al', 'receiver': 'Bo'},"
            + "'45': {'servers': ['bad.example']},"
            + "'46': {'uuids': ['00000000-0000-0001-0000-000000000002']},"
            + "'95': {'colors': [1, 2, 3, 4, 5, 6]}}";

    private static PacketBuffer buffer() {
        // An unpooled heap buffer that grows as bytes are written.
        return new PacketBuffer(Unpooled.buffer());
    }

    @Test
    void everyRegisteredPacketRoundTrips() throws Exception {
        TestClient.start();
        JsonObject samples = JsonParser.parseString(SAMPLES).getAsJsonObject();
        // A fresh key pair, so packet 0 carries an encoded key that really decodes.
        KeyPair keys = CryptUtil.createNewKeyPair();
        JsonObject exchange = new JsonObject();
        exchange.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        exchange.addProperty("verifyToken", "AQIDBA==");
        samples.add("0", exchange);
        // Packets the client only reads: what the handler ends up with.
        Map<Integer, Consumer<WSPacket>> readOnly = Map.of(
                0, p -> assertEquals(keys.getPublic(), ((KeyExchangePacket) p).getPublicKey()),
                4, p -> {
                    // Online friends map a playerId to name, status and server; offline friends
                    // map it to name and offline-since time.
                    assertEquals(ImmutableList.of("Al", 2, "hub"), ((PacketId4) p).getOnlineFriends().get("a"));
                    assertEquals(ImmutableList.of("Bo", 1234567890123L), ((PacketId4) p).getOfflineFriends().get("b"));
                },
                40, p -> {
                    // handle with a null handler still fills ChangelogHolder's static fields.
                    p.handle(null);
                    assertEquals("v2", ChangelogHolder.title);
                    assertEquals(List.of("one", "two"), ChangelogHolder.descriptionStrings);
                },
                46, p -> {
                    p.handle(null);
                    // The UUID string has most significant bits 1 and least significant bits 2, so
                    // it matches new UUID(1, 2).
                    assertNotNull(CheatBreaker.getInstance().getCbProfileHandler().getProfile(new UUID(1, 2)));
                },
                95, p -> assertEquals(6, ((PacketServerTheme) p).getDisabledModuleColor()));
        // For each registered class: encode its sample, read it, require every byte consumed, then
        // write it. If the write gives bytes, decoding them must give the sample back; if it gives
        // none, the packet is one the client only reads and goes to a check in readOnly.
        for (Map.Entry<Class<?>, Integer> entry : WSPacket.REGISTRY.entrySet()) {
            int id = entry.getValue();
            String name = entry.getKey().getSimpleName();
            JsonObject sample = samples.has("" + id) ? samples.getAsJsonObject("" + id) : new JsonObject();
            PacketBuffer in = buffer();
            BackendStandIn.encode(id, sample, in);
            // Each registered packet class needs a no-argument constructor.
            WSPacket packet = (WSPacket) entry.getKey().getDeclaredConstructor().newInstance();
            packet.read(in);
            assertFalse(in.isReadable(), name + " left bytes unread");
            PacketBuffer out = buffer();
            packet.write(out);
            if (out.isReadable()) {
                assertEquals(sample, BackendStandIn.decode(id, out), name);
            } else {
                // A read-only packet without its own check must have had an empty sample.
                readOnly.getOrDefault(id, p -> assertEquals(new JsonObject(), sample, name)).accept(packet);
            }
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 25 ms apart (about 5 s), then asserts once more, so a timeout
        // fails with a plain assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names(List<FriendEntry> entries) {
        return entries.stream().map(entry -> entry.getFriend().getName()).collect(Collectors.toList());
    }

    @Test
    void connectsExchangesKeysAndKeepsTheFriendsPanelInStep() throws Exception {
        TestClient.start();
        int port;
        // Binds port 0 to get a free port number, then closes the socket so the backend can bind
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/backend.json")).getAsJsonObject();
        BackendStandIn backend = new BackendStandIn(new InetSocketAddress("127.0.0.1", port), data);
        backend.start();
        // Connecting only after "Listening" is logged means the first connection attempt finds the
        // server up.
        await(() -> backend.log.stream().anyMatch(l -> l.startsWith("Listening")));
        CheatBreaker client = CheatBreaker.getInstance();
        // With the Server theme, the colours the backend sends are the ones the theme manager
        // returns.
        client.getGlobalSettings().colorTheme.setValue("Server");
        try {
            // The property is set before initialize so the link goes to the local port.
            System.setProperty("client.websocket", "ws://127.0.0.1:" + port);
            client.initialize();
            PacketHandler connection = client.getConnection();
            FriendsOverlay overlay = ScaledDisplay.getInstance().getFriendsOverlay();
            // Fixed bounds put the rows and boxes at the coordinates the clicks below use.
            overlay.setBounds(0, 0, 140, 400);
            // Waits for both the two-line changelog and the backend's log of the LoginPacket it
            // received.
            await(() -> ChangelogHolder.descriptionStrings.size() == 2 && backend.log.stream().anyMatch(l -> l.startsWith("<- LoginPacket")));
            assertTrue(connection.isLoggedIn());
            assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("verified token")));
            assertEquals("Version 1.1", ChangelogHolder.title);
            assertEquals("127.0.0.1:25565", client.getServerManager().getPinnedServers().get(0)[1]);
            assertEquals(List.of("blocked.example"), client.getServerManager().getBlockedServers());
            assertEquals(2, client.getCbProfileHandler().profileMap.size());
            // The background colour comes from the backend's theme packet, which counts because
            // the theme is Server.
            assertEquals(-15658735, client.getThemeManager().getBackgroundColor());
            assertEquals("red", client.getCosmetics().get(0).getName());

            // Online first, then by name (case-sensitive); status text per state.
            FriendList list = overlay.getFriendList();
            assertEquals(List.of("Alice", "Dana", "bob", "Ann", "Carl", "Eve"), names(list.getChildren()));
            assertEquals(List.of("Playing" + ChatColor.BOLD + " 127.0.0.1:25565", "Busy", "Away", "Offline for 1 minute", "Offline for 2 days", "Offline for 3 hours"),
                    list.getChildren().stream().map(entry -> entry.getFriend().getStatusText()).collect(Collectors.toList()));
            // Alice is the first row, and the backend sent her a pending chat line.
            String aliceId = list.getChildren().get(0).getFriend().getPlayerId();
            assertTrue(((List) connection.getChatLogManager().getPendingLog().get(aliceId)).get(0).toString().endsWith(": hi, want to play?"));

            // A click on Alice opens her chat; showing it moves the pending line into her log, and
            // Enter in the message box sends StringPair2 and logs the line under the local name.
            list.mouseClicked(30, list.getChildren().get(0).y + 5, 0, true);
            assertEquals(aliceId, overlay.getChatPlayerId());
            overlay.render(0, 0, true);
            // This click focuses the message box that the typed characters go into.
            overlay.mouseClicked(150, 395, 0, true);
            "yo".chars().forEach(c -> overlay.keyTyped((char) c, 0));
            // Enter is sent with KEY_RETURN as its key code.
            overlay.keyTyped('\r', org.lwjgl.input.Keyboard.KEY_RETURN);
            List log = (List) connection.getChatLogManager().getMessageLog().get(aliceId);
            assertTrue(log.get(0).toString().endsWith("hi, want to play?") && log.get(1).toString().endsWith("Tester" + ChatColor.RESET + ": yo"));
            await(() -> backend.log.stream().anyMatch(l -> l.startsWith("<- StringPair2") && l.contains("\"yo\"")));

            // A friend queued for removal goes at the next frame, and the queue empties.
            list.getPendingRemoval().add(list.getChildren().get(5));
            // The queue is drained while the list renders.
            list.render(0, 0, true);
            assertTrue(list.getPendingRemoval().isEmpty());

            // The filter box, over the list wherever it sits: "a" keeps Alice and Ann, laid out in
            // the first two rows.
            list.setBounds(20, list.y, list.width, list.height);
            // A click 5 pixels in from the top right corner opens the filter box.
            list.mouseClicked(list.x + list.width - 5, list.y + 5, 0, true);
            list.keyTyped('a', 0);
            // Ann, the fourth child, sits at 14 plus one 22-pixel row, the second row, so the
            // filtered rows are laid out in sequence.
            assertEquals(list.y + 14 + 22, list.getChildren().get(3).y);
            list.mouseClicked(list.x + list.width - 5, list.y + 5, 1, true);

            // Accept Frank, deny Gina: PacketId21 each; the backend's answer updates the panel. Its
            // rebuild of the rows waits on the overlay until both clicks are in.
            synchronized (overlay) {
                List<FriendRequestRow> rows = overlay.getRequestRows();
                assertEquals(List.of("Frank", "Gina", "Hugo"), rows.stream().map(row -> row.getFriend().getPlayerName()).collect(Collectors.toList()));
                // A shorter panel: the last friend's row runs on under ACCEPT, clipped; the click is the request's.
                overlay.setBounds(0, 0, 140, 200);
                FriendRequestRow frank = rows.get(0), gina = rows.get(1);
                // In the rows, x + 30 hits ACCEPT and x + 60 hits DENY.
                overlay.mouseClicked(frank.x + 30, frank.y + 15, 0, true);
                overlay.mouseClicked(gina.x + 60, gina.y + 15, 0, true);
                // Both rows wait in pending removal until the backend answers.
                assertEquals(List.of(frank, gina), overlay.getPendingRemoval());
            }
            // After the answer, only Hugo's request is left.
            await(() -> overlay.getRequestRows().size() == 1);
            await(() -> names(list.getChildren()).contains("Frank"));
            assertFalse(names(list.getChildren()).contains("Gina"));
            assertTrue(backend.log.contains("accepted Frank") && backend.log.contains("denied Gina"));
        } finally {
            // Stops the backend with a 1000 ms wait and puts the theme back, even if an assert
            // failed.
            backend.stop(1000);
            client.getGlobalSettings().colorTheme.setValue("Dark");
        }
        // With the backend gone, the client's connection drops.
        await(() -> !client.getConnection().isConnected());
    }
}
