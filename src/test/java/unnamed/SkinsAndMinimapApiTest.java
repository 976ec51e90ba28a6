/*
 * Checks that players get skin and cape textures from a local session server through the on-disk
 * skin cache, that the capes setting hides capes, and that a player without served textures falls
 * back to the default skin. Also checks the minimap API: a message it shows appears in chat, and a
 * message it sends goes out as a packet on the current connection. System properties and the
 * client's net handler are restored in finally blocks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

class SkinsAndMinimapApiTest {

    @Test
    void playersGetSkinAndCapeFromTheSessionServiceThroughTheCache() throws Exception {
        Minecraft mc = TestClient.start();
        File folder = Files.createTempDirectory("skins").toFile();
        // Both images are 64x32 and named after the player, with "_cape" for the cape; Steve gets
        // no files.
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", new File(folder, "Alex.png"));
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", new File(folder, "Alex_cape.png"));
        HttpServer server = SessionServerStandIn.start(0, folder);
        System.setProperty("session.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            AbstractClientPlayer alex = new AbstractClientPlayer(mc.theWorld, new GameProfile(UUID.randomUUID(), "Alex")) {
            };
            // Polls up to 100 times with 50 ms sleeps and a client tick each round until both skin
            // and cape are present.
            for (int i = 0; i < 100 && (!alex.hasSkin() || alex.getLocationCape() == null); i++) {
                Thread.sleep(50);
                mc.runTick();
            }
            assertTrue(alex.hasSkin());
            // The skin location path is "skins/" plus the hash, and the cache file sits under a
            // folder named by its first two characters, e.g. hash "ab12…" lands at
            // assets/skins/ab/ab12….
            String hash = alex.getLocationSkin().getResourcePath().substring("skins/".length());
            assertTrue(new File(mc.mcDataDir, "assets/skins/" + hash.substring(0, 2) + "/" + hash).isFile(), "the skin lands in the cache");
            ImageDownloader skin = (ImageDownloader) mc.getTextureManager().getTexture(alex.getLocationSkin());
            // A 64x32 source image is stored as 64 pixels high.
            assertEquals(64, skin.image.getHeight(), "old 64x32 skins are widened to 64x64");
            assertNotNull(alex.getLocationCape());
            // Hiding capes makes getLocationCape return null; the setting is switched back on so
            // later tests still see capes.
            CheatBreaker.getInstance().getGlobalSettings().showCapes.setValue(false);
            assertNull(alex.getLocationCape(), "capes follow the capes setting");
            assertFalse(alex.hasCape());
            CheatBreaker.getInstance().getGlobalSettings().showCapes.setValue(true);
            AbstractClientPlayer steve = new AbstractClientPlayer(mc.theWorld, new GameProfile(UUID.randomUUID(), "Steve")) {
            };
            assertTrue(mc.getSessionService().getTextures(steve.getGameProfile(), true).isEmpty());
            assertSame(AbstractClientPlayer.defaultTexture, steve.getLocationSkin(), "no skin served: the default");
            // The URL ends in Alex's hash, so loading it returns the same location even though the
            // host differs.
            ResourceLocation again = mc.getSkinManager().loadSkin(new MinecraftProfileTexture("http://127.0.0.1/textures/" + hash), MinecraftProfileTexture.Type.SKIN);
            assertEquals(alex.getLocationSkin(), again, "equal textures share one location");
        } finally {
            server.stop(0);
            System.clearProperty("session.url");
        }
    }

    @Test
    void minimapApiShowsAndSendsChat() throws Exception {
        Minecraft mc = TestClient.start();
        assertInstanceOf(ClientRoot.class, ClientApi.instance);
        ClientApi.instance.showMessage("Waypoint added");
        // Chat lines are read through the chat GUI while a chat screen is open.
        mc.displayGuiScreen(new ChatScreen2());
        // Formatting codes are stripped so only the shown text is compared.
        assertEquals("Waypoint added", ChatColor.stripColor(((TextComponent) mc.ingameGUI.getChatGUI().getChatComponent(3, 41)).getText()));
        mc.displayGuiScreen(null);
        NetHandler previous = mc.netHandler;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Connecting to a loopback socket and installing it as netHandler gives sendMessage a
            // real connection whose output the test can read.
            mc.netHandler = new NetHandler(NetworkManager.connect(InetAddress.getLoopbackAddress(), server.getLocalPort()));
            Socket accepted = server.accept();
            ClientApi.instance.sendMessage("/waypoint home");
            DataInputStream in = new DataInputStream(accepted.getInputStream());
            PacketBuffer chat = PacketBuffer.readFrame(in);
            assertEquals(1, chat.readVarInt());
            assertEquals("/waypoint home", chat.readString(100));
        } finally {
            // Put back the original handler so later tests keep their connection.
            mc.netHandler = previous;
        }
    }
}
