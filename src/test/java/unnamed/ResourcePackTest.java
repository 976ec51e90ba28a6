/*
 * Exercises resource pack handling on a started test client: listing folder and zip packs with
 * their descriptions, a manager built from chained packs, the pack selection screen with its Done
 * action, and downloading a server pack from a local HTTP server. Pack contents are written
 * through PackFiles, and each test's selection is cleared afterward so a chosen pack cannot change
 * what the next test reads. The helpers call TestClient.start() themselves, so they read whatever
 * packs the client currently has applied.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;
import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ResourcePackTest {
    /**
     * Both screen packs and the server pack override
     * assets/minecraft/textures/gui/resource_packs.png with distinct text, so reading this
     * location shows which pack currently wins.
     */
    private static final ResourceLocation ARROWS = new ResourceLocation("textures/gui/resource_packs.png");

    @AfterEach
    void deselect() throws Exception {
        // Selecting no names returns the client to its default packs, so "from A" or "from server"
        // cannot leak into a later read of ARROWS.
        PackFiles.select();
    }

    private static String read(ResourceLocation location) throws Exception {
        // ISO-8859-1 maps each byte to one char, so the short ASCII pack contents compare exactly.
        return IOUtils.toString(TestClient.start().getResourceManager().getResource(location).getInputStream(), StandardCharsets.ISO_8859_1);
    }

    private static String description(String packName) throws Exception {
        // Entries come back as plain Objects, hence the casts; the first entry whose pack name
        // matches is used.
        for (Object entry : TestClient.start().getResourcePackRepository().getEntries()) {
            if (((ResourcePackEntry) entry).getPackName().equals(packName)) {
                return ((ResourcePackEntry) entry).getDescription();
            }
        }
        // Null means the repository did not list a pack of that name, which the test relies on for
        // a folder without pack.mcmeta.
        return null;
    }

    @Test
    void foldersAndZipsAreListedWithDescriptionsAndBrokenOnesFlagged() throws Exception {
        PackFiles.folder("ListFolder", "pack.mcmeta", PackFiles.mcmeta("folder pack"));
        PackFiles.zip("ListZip.zip", "pack.mcmeta", "{\"pack\":{\"description\":{\"text\":\"zip pack\"}}}");
        PackFiles.folder("ListBroken", "pack.mcmeta", "{\"pack\": oops");
        PackFiles.folder("ListNoSection", "pack.mcmeta", "{}");
        PackFiles.folder("ListNoMeta", "readme.txt", "not a pack");
        // Without this rescan the repository would not yet know about the folders and zip written
        // just above.
        TestClient.start().getResourcePackRepository().reloadEntries();
        assertEquals("folder pack", description("ListFolder"));
        assertEquals("zip pack", description("ListZip.zip"));
        // A syntax error in pack.mcmeta gets this red message, and the next assertion shows a
        // valid but empty object gets the same one.
        assertEquals(ChatColor.RED + "Invalid pack.mcmeta (or missing 'pack' section)", description("ListBroken"));
        assertEquals(description("ListBroken"), description("ListNoSection"));
        assertNull(description("ListNoMeta"));
        // The default entry needs no repository lookup; it is built directly with a screen whose
        // parent is null.
        assertEquals("The default look of the client", new ResourcePackListEntryDefault(new ResourcePackGui(null)).getDescription());
    }

    @Test
    void chainedPacksKeepTheirOwnDomainAndAnUnknownDomainIsNotFound() throws Exception {
        PackFiles.folder("chaina", "assets/chaina/greeting.txt", "from a");
        // Only chaina gets a file on disk; chainb still contributes its domain.
        ResourcePack a = new ChainedResourcePack("chaina"), b = new ChainedResourcePack("chainb");
        MultiResourceManager manager = new MultiResourceManager(null);
        manager.addResourcePack(a);
        manager.addResourcePack(b);
        assertEquals(Set.of("chaina", "chainb"), manager.getDomains());
        assertEquals("from a", IOUtils.toString(manager.getResource(new ResourceLocation("chaina", "greeting.txt")).getInputStream(), StandardCharsets.UTF_8));
        // An unknown domain fails with FileNotFoundException rather than returning an empty list.
        assertThrows(FileNotFoundException.class, () -> manager.getAllResources(new ResourceLocation("chainc", "sounds.json")));
    }

    @Test
    void theScreenMovesPacksAndDoneAppliesTheTopOne() throws Exception {
        Minecraft mc = TestClient.start();
        PackFiles.folder("ScreenA", "pack.mcmeta", PackFiles.mcmeta("a"), "assets/minecraft/textures/gui/resource_packs.png", "from A");
        PackFiles.folder("ScreenB", "pack.mcmeta", PackFiles.mcmeta("b"), "assets/minecraft/textures/gui/resource_packs.png", "from B");
        ResourcePackGui screen = new ResourcePackGui(null);
        mc.displayGuiScreen(screen);
        // Packs not yet chosen start in the bottom list; the top list starts with the default
        // entry.
        ResourcePackListEntry a = find(screen.getBottomEntries(), "ScreenA"), b = find(screen.getBottomEntries(), "ScreenB");
        ResourcePackListEntry defaultEntry = screen.getTopEntries().get(0);
        assertFalse(defaultEntry.mousePressed(0, 0, 0, 0, 5, 5), "the default pack stays");
        // Pressing an available pack moves it to the top of the chosen list, so after B the order
        // is B, A, default.
        assertTrue(a.mousePressed(0, 0, 0, 0, 30, 30));
        assertTrue(b.mousePressed(0, 0, 0, 0, 30, 30));
        assertEquals(List.of(b, a, defaultEntry), screen.getTopEntries());
        // A is already just above the default entry, so a downward press is refused and the order
        // stays B, A, default.
        assertFalse(a.mousePressed(0, 0, 0, 0, 30, 30), "cannot move below the default pack");
        assertTrue(a.mousePressed(0, 0, 0, 0, 30, 5), "up");
        assertEquals(List.of(a, b, defaultEntry), screen.getTopEntries());
        assertTrue(a.mousePressed(0, 0, 0, 0, 30, 30), "down");
        // After "down" the order is B, A, default again; the left-side press then returns A to the
        // available list, and the next press puts it back on top as A, B, default.
        assertTrue(a.mousePressed(0, 0, 0, 0, 5, 5), "back to the available list");
        assertTrue(screen.getBottomEntries().contains(a));
        assertTrue(a.mousePressed(0, 0, 0, 0, 30, 30));
        // Kept so the final checks can show that Done switched the displayed pack icon.
        ResourceLocation iconBefore = CheatBreaker.currentPackIconTexture;
        // Button id 1 acts as Done: it closes the screen and applies the chosen packs.
        screen.actionPerformed(new ButtonWidget2(1, 0, 0, "Done"));
        assertNull(mc.currentScreen);
        assertEquals("from A", read(ARROWS));
        // Names are saved bottom-first, so the displayed order A, B is stored as ScreenB, ScreenA
        // and A ends up on top.
        assertEquals(List.of("ScreenB", "ScreenA"), mc.gameSettings.resourcePackNames);
        assertTrue(Files.readString(mc.gameSettings.optionsFile.toPath()).contains("resourcePacks:[\"ScreenB\",\"ScreenA\"]"));
        assertTrue(Config.getPackNames().endsWith(",ScreenB,ScreenA"));
        assertEquals("ScreenA", PackDisplayModule.getTopResourcePack().getPackName());
        assertNotEquals(iconBefore, CheatBreaker.currentPackIconTexture);
        PackFiles.select();
        assertNotEquals("from A", read(ARROWS));
    }

    private static ResourcePackListEntry find(List<ResourcePackListEntry> entries, String name) {
        // orElseThrow fails the test at once if the named pack is not listed.
        return entries.stream().filter(e -> e instanceof ResourcePackEntryPack && ((ResourcePackEntryPack) e).getName().equals(name)).findFirst().orElseThrow();
    }

    @Test
    void serverPacksDownloadWithTheHeadersAndAreCapped() throws Exception {
        Minecraft mc = TestClient.start();
        // The handler runs on the HTTP server's own thread, so headers go into a concurrent map;
        // keys are lowercased because header name case varies.
        Map<String, String> headers = new ConcurrentHashMap<>();
        List<String> requested = new ArrayList<>();
        byte[] pack = PackFiles.zipBytes("pack.mcmeta", PackFiles.mcmeta("server"), "assets/minecraft/textures/gui/resource_packs.png", "from server");
        // Port 0 asks for any free loopback port; the real one is read back when building the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            // For paths containing "big" the response claims 50 MiB + 1 = 52,428,801 bytes but
            // sends no body, so only the advertised length can trigger the cap.
            boolean big = exchange.getRequestURI().getPath().contains("big");
            exchange.sendResponseHeaders(200, big ? 50L * 1024 * 1024 + 1 : pack.length);
            if (!big) {
                exchange.getResponseBody().write(pack);
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            ResourcePackRepository2 repository = mc.getResourcePackRepository();
            // This URL is never requested, as the later check shows that only the zip path reached
            // the server.
            repository.downloadResourcePack(base + "/not-a-zip.txt");
            // The server sees the decoded path without the query, "/packs/my pack.zip".
            repository.downloadResourcePack(base + "/packs/my%20pack.zip?v=1");
            // Polls up to 100 × 50 ms = 5 s until the download has been recorded as the current
            // server pack.
            for (int i = 0; i < 100 && repository.getDownloadingPack() == null; i++) {
                Thread.sleep(50);
            }
            // The stored name keeps only the letters and digits of the last path segment,
            // "my%20pack.zip" becoming "my20packzip"; the query "v=1" does not appear in it.
            File landed = new File(mc.mcDataDir, "server-resource-packs/my20packzip");
            assertTrue(landed.isFile());
            assertEquals(List.of("/packs/my pack.zip"), requested);
            assertEquals("Tester", headers.get("x-minecraft-username"));
            assertEquals(mc.getSession().getPlayerID(), headers.get("x-minecraft-uuid"));
            assertEquals("1.7.10", headers.get("x-minecraft-version"));
            // The downloaded pack only shows up in resource reads after this refresh.
            mc.refreshResources();
            assertEquals("from server", read(ARROWS));

            repository.downloadResourcePack(base + "/big.zip");
            // The capped download must not become the current server pack, neither at once nor
            // after the request is served.
            assertNull(repository.getDownloadingPack());
            // Waits up to 5 s for the big request to arrive, then a further 300 ms so a late write
            // would still be visible to the checks below.
            for (int i = 0; i < 100 && requested.size() < 2; i++) {
                Thread.sleep(50);
            }
            Thread.sleep(300);
            assertNull(repository.getDownloadingPack());
            assertFalse(new File(mc.mcDataDir, "server-resource-packs/bigzip").exists());
        } finally {
            server.stop(0);
            // Clearing the server pack keeps it from affecting resource reads in later tests.
            mc.getResourcePackRepository().clearDownloadingPack();
        }
    }
}
