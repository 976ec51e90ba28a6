package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpServer;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

class CosmeticsTest {
    /**
     * Ticks the client and sleeps 25 ms per round until the condition holds, for at most 200
     * rounds (about five seconds plus tick time). It then asserts the condition once more, so a
     * timeout fails the test instead of passing silently.
     */
    private static void await(Minecraft mc, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            mc.runTick();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Binding port 0 makes the operating system choose a free port. The socket is closed before
     * the number is returned so that another server can bind to it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Builds a throwaway player in the current world from an empty anonymous subclass. Its UUID is
     * name-based, from "OfflinePlayer:" plus the name, so the same name always yields the same id
     * and lookups keyed by UUID match across calls.
     */
    private static AbstractClientPlayer player(Minecraft mc, String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
        return new AbstractClientPlayer(mc.theWorld, new GameProfile(id, name)) {
        };
    }

    @Test
    void capesAndWingsLoadFromTheCosmeticsApiAndAnimatedCapesCycle() throws Exception {
        Minecraft mc = TestClient.start();
        int port = 8096; // the port the cape addresses in stubs/cosmetics name
        HttpServer api = CosmeticsStandIn.start(new File("stubs/cosmetics"), port);
        // Set before the first player is built, so the cosmetics lookup that player triggers
        // already goes to the local server.
        System.setProperty("client.cosmetics", "http://127.0.0.1:" + port + "/player/");
        try {
            // A new player is checked on the cosmetic checker: the active cape is downloaded under
            // the name it is drawn with, and the active wings are kept.
            AbstractClientPlayer alex = player(mc, "Alex");
            ResourceLocation green = new ResourceLocation("client/capes/green.png");
            // Waits on three things at once: the cape location is the name the cape is drawn
            // under, wings are stored for the UUID, and the texture under that name has finished
            // downloading (its image is non-null). Checking only the location could pass before
            // the download ends.
            await(mc, () -> green.equals(alex.getLocationCape()) && CheatBreaker.getInstance().getActiveWings(alex.getUniqueID()) != null
                    && ((ImageDownloader) mc.getTextureManager().getTexture(green)).image != null);
            assertEquals("dragon", CheatBreaker.getInstance().getActiveWings(alex.getUniqueID()).getName());
            // Exactly one cape entry exists for Alex, so the repeated ticks while waiting did not
            // add the same player's cape twice.
            assertEquals(1, CheatBreaker.getInstance().getCapes().stream().filter(c -> c.getPlayerID().equals(alex.getUniqueID().toString())).count());

            // applyCape stops at the first active cape; its frames are registered and downloaded.
            AbstractClientPlayer local = mc.thePlayer;
            // True means an active cape was found for the local player and applied.
            assertTrue(CapeWingsLoader.applyCape(local));
            // Applying registered the animated cape "aura" with its frame count, three, which the
            // frame cycle below wraps on.
            assertEquals(3, Cosmetic.animatedCosmetics.get("aura"));
            ResourceLocation frame2 = new ResourceLocation("client/capes/animated/aura/frame_2.png");
            // Frames download asynchronously like the single cape, so the test polls until frame 2
            // is registered and its image is present.
            await(mc, () -> mc.getTextureManager().getTexture(frame2) != null && ((ImageDownloader) mc.getTextureManager().getTexture(frame2)).image != null);
            // Steve has no active wings in the served data, so applyWings reports false.
            assertFalse(CapeWingsLoader.applyWings(player(mc, "Steve")));

            // The animation timer moves an equipped animated cape through its frames, 1-based,
            // wrapping, and puts the frame on its player.
            Cosmetic aura = new Cosmetic(local.getUniqueID().toString(), "aura", "cape", 0.13F, true, "client/capes/aura.png");
            assertTrue(aura.isAnimated());
            // The handler runs against the client's own cosmetics list, so that list's contents
            // are swapped for the single aura entry. A copy is kept to restore afterwards, and the
            // list object itself is never replaced.
            List<Cosmetic> own = CheatBreaker.getInstance().getCosmetics(), saved = new ArrayList<>(own);
            own.clear();
            own.add(aura);
            AnimatedCosmeticHandler handler = new AnimatedCosmeticHandler();
            List<Integer> frames = new ArrayList<>();
            // Four runs of the timer task, with the current frame read after each run.
            for (int i = 0; i < 4; i++) {
                handler.run();
                frames.add(aura.currentFrame);
            }
            // With three frames, each run adds one and wraps past 3 back to 1: 1→2, 2→3, 3→1, 1→2.
            // That gives 2, 3, 1, 2, so the count is 1-based and the cycle started at frame 1.
            assertEquals(List.of(2, 3, 1, 2), frames);
            // The fourth run left frame 2, so the local player's cosmetic cape is the frame_2
            // texture that was downloaded above.
            assertEquals(frame2, local.getCosmeticCape());
            own.clear();
            own.addAll(saved);
        } finally {
            // Stopping with no delay frees the fixed port, and clearing the property keeps later
            // tests off this address.
            api.stop(0);
            System.clearProperty("client.cosmetics");
        }
    }

    @Test
    void pickerPagesEquipsOneCapeAndOneOtherAndSendsTheSet() throws Exception {
        Minecraft mc = TestClient.start();
        CheatBreaker client = CheatBreaker.getInstance();
        int port = freePort();
        // The backend serves cosmetics from this JSON, and the client must end up holding twelve
        // of them.
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/backend.json")).getAsJsonObject();
        BackendStandIn backend = new BackendStandIn(new InetSocketAddress("127.0.0.1", port), data);
        backend.start();
        // The backend logs a line starting "Listening" once it is bound. Waiting for it keeps the
        // client from connecting before the socket is open.
        await(mc, () -> backend.log.stream().anyMatch(l -> l.startsWith("Listening")));
        try {
            // initialize() reads this property, so it is set first. The old cosmetics are cleared
            // so that the count of twelve comes only from this login.
            System.setProperty("client.websocket", "ws://127.0.0.1:" + port);
            client.getCosmetics().clear();
            client.initialize();
            await(mc, () -> client.getConnection().isLoggedIn() && client.getCosmetics().size() == 12);

            // The menu's Cosmetics button opens the picker; ten cosmetics a page in two columns.
            mc.displayGuiScreen(new ChatClickableScreen());
            // A click two pixels inside the first button's top left corner lands within its
            // bounds.
            ButtonWidget2 open = mc.currentScreen.buttonList.get(0);
            mc.currentScreen.mouseClicked(open.xPosition + 2, open.yPosition + 2, 0);
            GuiIngameCosmetics picker = (GuiIngameCosmetics) mc.currentScreen;
            // The picker is closed again and then driven directly at a fixed 600 by 400 size with
            // its centre at (300, 200), so the clicks don't depend on the real window.
            mc.displayGuiScreen(null);
            picker.setWorldAndResolution(mc, 600, 400);
            // A draw before clicking lets the screen place its entries at this size.
            picker.drawScreen(0, 0, 0);
            // The grid's top left corner is 235 left of and 80 above the centre, at (65, 120).
            // Rows are 30 apart and the first column is hit 40 in, so y = 130 is the first row and
            // y = 190 the third.
            int left = 300 - 235, top = 200 - 80;
            // Red, then Blue: one cape at a time; Angel stays equipped beside it.
            picker.mouseClicked(left + 40, top + 10, 0);
            picker.mouseClicked(left + 40, top + 2 * 30 + 10, 0);
            List<Cosmetic> cosmetics = client.getCosmetics();
            // Equipped names come out in list order. Red was taken off when Blue went on, while
            // Angel, which is not a cape, stayed.
            assertEquals(List.of("angel", "blue"), cosmetics.stream().filter(Cosmetic::isEquipped).map(Cosmetic::getName).toList());
            // Dragon (second on the second page) replaces Angel.
            picker.mouseClicked(300 + 10, 200 + 90, 0);
            picker.drawScreen(0, 0, 0);
            picker.mouseClicked(left + 40, top + 30 + 10, 0);
            // Wings replace wings the way capes replace capes: Angel is off and Blue is kept.
            assertEquals(List.of("blue", "dragon"), cosmetics.stream().filter(Cosmetic::isEquipped).map(Cosmetic::getName).toList());
            // The new set must reach the backend as a CosmeticPacket, matched in the log by its
            // prefix and by both quoted names.
            await(mc, () -> backend.log.stream().anyMatch(l -> l.startsWith("<- CosmeticPacket") && l.contains("\"blue\"") && l.contains("\"dragon\"")));
            AbstractClientPlayer local = mc.thePlayer;
            assertEquals(new ResourceLocation("client/capes/blue.png"), local.getLocationCape());
            assertEquals("dragon", client.getActiveWings(local.getUniqueID()).getName());

            // The picker is shown again so that its close control can switch screens. The click
            // 130 below the centre returns to the menu that opened it.
            mc.displayGuiScreen(picker);
            picker.mouseClicked(300, 200 + 130, 0);
            assertTrue(mc.currentScreen instanceof ChatClickableScreen);
        } finally {
            // Stopping the backend and closing the screen run even when an assertion fails.
            backend.stop(1000);
            mc.displayGuiScreen(null);
            // The link test waits for a fresh changelog.
            ChangelogHolder.descriptionStrings.clear();
        }
        // This sits outside the finally block: once the backend is gone, the client must notice
        // and drop its connection, so the next test starts disconnected.
        await(mc, () -> !client.getConnection().isConnected());
    }

    @Test
    void applyingScreenMovesOnOnceItsDotsAreDone() throws Exception {
        Minecraft mc = TestClient.start();
        mc.displayGuiScreen(new ApplyingCosmeticScreen());
        // An orthographic projection of the screen's size with y pointing down, so drawScreen's
        // coordinates map onto the framebuffer as they do in the game.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, mc.currentScreen.width, mc.currentScreen.height, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        // Room for a 160 by 14 strip of RGB pixels, three bytes each.
        ByteBuffer pixels = BufferUtils.createByteBuffer(160 * 14 * 3);
        // Draws up to 40 frames, stopping early once the screen replaces itself. The text must be
        // visible in every frame drawn.
        for (int i = 0; i < 40 && mc.currentScreen instanceof ApplyingCosmeticScreen; i++) {
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
            mc.currentScreen.drawScreen(0, 0, 0);
            // The text stays on the screen once its dots are done.
            GL11.glReadPixels(mc.currentScreen.width / 2 - 75, mc.displayHeight - mc.currentScreen.height / 2 - 4, 160, 14, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
            int white = 0;
            for (int p = 0; p < pixels.capacity(); p++) {
                // Counts bytes above 200, not pixels, so a near-white pixel adds up to three. More
                // than 30 such bytes means text was drawn in this frame.
                white += (pixels.get(p) & 255) > 200 ? 1 : 0;
            }
            assertTrue(white > 30, "frame " + i + ": " + white);
        }
        // By the time the screen moves on, the text has its full form with all three dots.
        assertEquals("Applying Cosmetic...", ApplyingCosmeticScreen.applyingText);
        // The screen hands over to the picker on its own; if 40 frames are not enough, this
        // assertion fails.
        assertTrue(mc.currentScreen instanceof GuiIngameCosmetics);
        mc.displayGuiScreen(null);
    }

    @Test
    void emotesPoseTheLocalPlayerAndEndAfterTheirTime() throws Exception {
        Minecraft mc = TestClient.start();
        AbstractClientPlayer local = mc.thePlayer;
        EmoteHandler handler = CheatBreaker.getInstance().getEmoteHandler();
        ModelBiped model = new ModelBiped();

        // Hands Up: third person while it runs, arms raised at the hold, back to first person after.
        mc.gameSettings.thirdPersonView = 0;
        long fired = System.currentTimeMillis();
        HandsUpEmote handsUp = new HandsUpEmote();
        handler.playEmote(handsUp);
        assertEquals(1, mc.gameSettings.thirdPersonView);
        handler.apply(local, model, 0);
        // The arms rise over a quarter second: no higher yet than the time since firing allows.
        assertTrue(model.rightArm.rotateAngleX >= -Math.PI * Math.min(1, (System.currentTimeMillis() - fired) / 250.0) - 1e-3);
        // 600 ms is well past the quarter-second rise, so the pose is at its hold: the arm is
        // fully raised to -π and tilted 15 degrees.
        Thread.sleep(600);
        handler.apply(local, model, 0);
        assertEquals(-Math.PI, model.rightArm.rotateAngleX, 1e-3);
        assertEquals(Math.toRadians(15), model.rightArm.rotateAngleZ, 1e-3);
        // Applying to another player leaves the local emote running.
        handler.apply(player(mc, "Alex"), model, 0);
        assertSame(handsUp, handler.getEmote());
        // Restarting the timing with 0.0001 makes it finish within the 10 ms wait, so the next
        // apply on the local player ends the emote.
        handsUp.getTiming().startEmoteAt(0.0001F);
        Thread.sleep(10);
        handler.apply(local, model, 0);
        assertNull(handler.getEmote());
        assertFalse(handler.emoting);
        // The view is back to the first-person value set at the start.
        assertEquals(0, mc.gameSettings.thirdPersonView);

        // Floss: the key starts it; the arms swing and the body leans, then it ends the same way.
        CheatBreaker.getInstance().getEventBus().callEvent(new KeyPressEvent(org.lwjgl.input.Keyboard.KEY_B));
        assertTrue(handler.getEmote() instanceof FlossEmote);
        // Two applies about 125 ms apart. By the second one, both the arm and the body are turned
        // more than 0.1 radians.
        Thread.sleep(300);
        handler.apply(local, model, 0);
        Thread.sleep(125);
        handler.apply(local, model, 0);
        assertTrue(Math.abs(model.rightArm.rotateAngleZ) > 0.1F && Math.abs(model.body.rotateAngleZ) > 0.1F);
        handler.getEmote().getTiming().startEmoteAt(0.0001F);
        Thread.sleep(10);
        handler.apply(local, model, 0);
        assertNull(handler.getEmote());
    }

    @Test
    void timingsRunTheirCurvesAndOpenOnlyTowardsOne() throws Exception {
        // Both timings run for 200 ms. The linear one climbs from 0 to 1, while the cosine one
        // rises to a peak at the midpoint and falls back.
        EmoteAnimation linear = new EmoteAnimation(200);
        CosAnimation bump = new CosAnimation(200);
        assertEquals(0.0F, linear.getCurrentValue());
        linear.startEmote();
        bump.startEmote();
        Thread.sleep(100);
        // At 100 of 200 ms, the linear value is about 0.5 and the cosine value is near its peak of
        // 1. The wide tolerances absorb sleep jitter.
        assertEquals(0.5F, linear.getCurrentValue(), 0.15F);
        assertEquals(1.0F, bump.getCurrentValue(), 0.2F);
        Thread.sleep(150);
        // 250 ms is past the 200 ms length.
        assertTrue(linear.isComplete() && bump.isComplete());
        assertEquals(1.0F, linear.getCurrentValue());
        // A requested restart runs the curve once more, and only once.
        linear.requestRestart();
        assertEquals(1.0F, linear.getCurrentValue());
        while (!linear.isComplete()) {
            Thread.sleep(10);
        }
        assertEquals(1.0F, linear.getCurrentValue());
        assertTrue(linear.isComplete());
        // The cosine curve ends back at 0.
        assertEquals(0.0F, bump.getCurrentValue());

        // A 50 ms open and close: getProgress(true) moves towards 1 and getProgress(false) towards
        // 0, each starting from where the previous call left off.
        SmoothAnimation open = new SmoothAnimation(50);
        assertEquals(0.0F, open.getProgress(true), 0.05F);
        Thread.sleep(80);
        // Progress is exactly 1 after 80 ms because it is capped at the end, and isOpen becomes
        // true there.
        assertEquals(1.0F, open.getProgress(true));
        assertTrue(open.isOpen());
        assertEquals(1.0F, open.getProgress(false), 0.05F);
        Thread.sleep(80);
        assertEquals(0.0F, open.getProgress(false));
        assertFalse(open.isOpen());
    }

    @Test
    void accountSwitcherOpensOnHoverAndSelects() throws Exception {
        Minecraft mc = TestClient.start();
        List<Account> accounts = CheatBreaker.getInstance().getAccounts();
        // Three accounts; only the display name, the fourth argument, is checked below.
        for (String name : new String[]{"Ann", "Ben", "Cid"}) {
            accounts.add(new Account(name.toLowerCase(), "c", "a", name, UUID.randomUUID().toString()));
        }
        AccountScreen screen = new AccountScreen();
        screen.setWorldAndResolution(mc, 400, 300);
        // Hovering the header at (300, 10) starts opening the list.
        screen.drawScreen(300, 10, 0);
        // Clicking where the second row will be selects nothing yet, because the list has not
        // opened.
        screen.mouseClicked(300F, 10 + 16 + 16 + 4, 0);
        assertNull(CheatBreaker.getInstance().getCurrentAccount());
        // After 350 ms, two draws let the opening finish.
        Thread.sleep(350);
        screen.drawScreen(300, 10, 0);
        screen.drawScreen(300, 10, 0);
        // Rows are 16 high below the 16-high header, from 8 below it: the second row is Ben.
        screen.mouseClicked(300F, 4 + 16 + 8 + 16 + 4, 0);
        // Worked: the header runs from y 4 to 20 and the rows start at 28. The first row spans 28
        // to 43 and the second 44 to 59, which holds y = 48.
        assertEquals("Ben", CheatBreaker.getInstance().getCurrentAccount().getDisplayName());
        accounts.clear();
    }

    @Test
    void widgetAdapterDrawsAndForwardsToItsOwnWidget() throws Exception {
        Minecraft mc = TestClient.start();
        List<String> calls = new ArrayList<>();
        // A local widget that records each forwarded call prefixed by its instance, so every call
        // traces back to the widget that received it.
        class Widget extends GuiWidget {
            /**
             * Button id 7 sits at (10, 10) and is 50 by 20, so the click at (20, 20) lands inside
             * it.
             */
            final Button button = createButtonSized(7, 10, 10, 50, 20, "Go");

            @Override
            public void onInit() {
                addButton(button);
            }

            @Override
            public void onMouseClick(int x, int y, int b) {
                calls.add(this + " click");
            }

            @Override
            public void setActiveButton(Button b) {
                calls.add(this + " button " + b.id);
            }

            @Override
            public void onCharTyped(char c, int key) {
                calls.add(this + " key " + c);
            }
        }
        Widget first = new Widget(), second = new Widget();
        // The drawer and the widget point at each other.
        assertSame(first, first.getDrawer().getRenderer());
        // Showing the drawer initializes the widget, which adds its button through onInit.
        mc.displayGuiScreen(first.getDrawer());
        first.getDrawer().drawScreen(0, 0, 0);
        // The drawing helpers only have to run without failing; nothing is read back.
        first.drawTextureRegion(0, 0, 10, 10, -1, 0xFF000000);
        first.drawTextureQuad(0, 0, 0, 0, 10, 10);
        assertEquals(List.of(first.button), first.getButtons());
        first.getDrawer().mouseClicked(20, 20, 0);
        first.getDrawer().keyTyped('x', org.lwjgl.input.Keyboard.KEY_X);
        // A click inside the button reaches the widget's own click handler first, then selects the
        // button by id. Typing arrives with its character.
        assertEquals(List.of(first + " click", first + " button 7", first + " key x"), calls);
        first.removeButton(first.button);
        assertTrue(first.getButtons().isEmpty());
        // The second widget, never shown, has no buttons, so the button list belongs to each
        // instance.
        assertTrue(second.getButtons().isEmpty());
        mc.displayGuiScreen(null);

        // The small widgets in a parent: a label and an icon button draw and take no click.
        TextLabel label = new TextLabel("BACK");
        label.setBounds(0, 0, 40, 12);
        label.render(5, 5, true);
        // The label takes no click even inside its bounds.
        assertFalse(label.mouseClicked(5, 5, 0, true));
        IconFlatButton icon = new IconFlatButton(new ResourceLocation("client/icons/left.png"), 8, 8);
        icon.setBounds(0, 0, 20, 20);
        icon.render(5, 5, true);
        // Neither does the icon button.
        assertFalse(icon.mouseClicked(5, 5, 0, true));
        // Constructing a text box must not throw.
        new TextBoxElement();
    }

    @Test
    void cosmeticPacketCarriesTheNameTypeSizeAndTheEquippedFlag() {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        // A scale of 0.1 and a path without ".png" go in. The asserts below pin what the read side
        // returns for each field.
        new CosmeticPacket(List.of(new Cosmetic("", "redpink", "cape", 0.1F, true, "client/capes/redpink"))).write(buffer);
        CosmeticPacket read = new CosmeticPacket();
        // Reading from the same buffer starts where writing began, so the reader sees exactly the
        // bytes that write produced.
        read.read(buffer);
        Cosmetic cosmetic = (Cosmetic) read.getCosmetics().get(0);
        assertEquals("redpink", cosmetic.getName());
        assertEquals("cape", cosmetic.getType());
        assertEquals(0.16F, cosmetic.getScale());
        // The cape location comes back with a .png suffix.
        assertEquals(new ResourceLocation("client/capes/redpink.png"), cosmetic.getCapeLocation());
        assertTrue(cosmetic.isEquipped());
    }
}
