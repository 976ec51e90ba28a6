/*
 * Tests the sound handler on two packs selected together: SoundA defines most events and files,
 * and SoundB adds to or replaces some of them. The client, handler and packs are set up once in
 * @BeforeAll and kept in static fields, so every test shares one sound engine and its source
 * table, and the source counts checked here include sources left from earlier sounds. Checks go
 * through SoundSystem sources looked up by file name, plus the handler's event table.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import paulscode.sound.SoundSystem;

class SoundTest {
    private static Minecraft mc;
    private static NoSelection handler;

    @BeforeAll
    static void packs() throws Exception {
        mc = TestClient.start();
        // SoundA: test.add lists a1 and a "missing" name with no file, test.replace lists r1,
        // test.block plays a1 at volume 0.8, minecart.inside uses a2 (a file only SoundB has), and
        // the button press asks for pitch 3.0 and volume 8.0.
        PackFiles.folder("SoundA", "pack.mcmeta", PackFiles.mcmeta("a"), "assets/minecraft/sounds.json", "{"
                + "\"test.add\":{\"category\":\"block\",\"sounds\":[\"a1\",\"missing\"]},"
                + "\"test.replace\":{\"sounds\":[\"r1\"]},"
                + "\"test.block\":{\"category\":\"block\",\"sounds\":[{\"name\":\"a1\",\"volume\":0.8}]},"
                + "\"minecart.inside\":{\"category\":\"neutral\",\"sounds\":[\"a2\"]},"
                + "\"ambient.weather.thunder\":{\"category\":\"weather\",\"sounds\":[\"t1\"]},"
                + "\"gui.button.press\":{\"category\":\"master\",\"sounds\":[{\"name\":\"random/click\",\"pitch\":3.0,\"volume\":8.0}]}}",
                "assets/minecraft/sounds/a1.ogg", "x", "assets/minecraft/sounds/r1.ogg", "x",
                "assets/minecraft/sounds/random/click.ogg", "x", "assets/minecraft/sounds/t1.ogg", "x");
        // SoundB adds a2 to test.add, replaces test.replace with r2, and defines test.ref as a
        // reference to the test.replace event.
        PackFiles.folder("SoundB", "pack.mcmeta", PackFiles.mcmeta("b"), "assets/minecraft/sounds.json", "{"
                + "\"test.add\":{\"sounds\":[\"a2\"]},"
                + "\"test.replace\":{\"replace\":true,\"sounds\":[\"r2\"]},"
                + "\"test.ref\":{\"sounds\":[{\"name\":\"test.replace\",\"type\":\"event\"}]}}",
                "assets/minecraft/sounds/a2.ogg", "x", "assets/minecraft/sounds/r2.ogg", "x");
        // SoundB is listed last, and its entries are the ones that add to or replace SoundA's.
        PackFiles.select("SoundA", "SoundB");
        handler = mc.getSoundHandler();
        // Waits up to 100 × 20 ms = 2 s for the sound engine to finish loading.
        for (int i = 0; i < 100 && !handler.soundEngine.loaded; i++) {
            Thread.sleep(20);
        }
    }

    @AfterAll
    static void deselect() throws Exception {
        PackFiles.select();
    }

    private static List<SoundSystem.Source> sources(String file) {
        // A file "a1" matches a source named "minecraft:sounds/a1.ogg".
        return handler.soundEngine.soundEngine.sources.values().stream()
                .filter(s -> s.fileName.equals("minecraft:sounds/" + file + ".ogg")).collect(Collectors.toList());
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            handler.tick();
        }
    }

    @Test
    void eventsRegisterByReplaceOrAddAndSkipMissingFiles() {
        // Weight 2 is a1 from SoundA plus a2 from SoundB; "missing" has no file and is skipped,
        // and SoundA's block category stays because SoundB's entry names none.
        assertEquals(2, handler.getSoundEvent(new ResourceLocation("test.add")).getTotalWeight());
        assertEquals(SoundCategory.BLOCKS, handler.getSoundEvent(new ResourceLocation("test.add")).getCategory());
        // Only checks that warnings are enabled for the handler's logger, so the skipped file's
        // warning is not silenced.
        assertTrue(org.apache.logging.log4j.LogManager.getLogger(NoSelection.class).isWarnEnabled(), "the skipped file's warning prints");
        WeightedRandomPicker replaced = handler.getSoundEvent(new ResourceLocation("test.replace"));
        // replace:true drops SoundA's r1, leaving r2 alone with weight 1.
        assertEquals(1, replaced.getTotalWeight());
        assertEquals("minecraft:sounds/r2.ogg", replaced.pick().getLocation().toString());
        // An entry of type event resolves through test.replace, so it also picks r2.
        assertEquals("minecraft:sounds/r2.ogg", handler.getSoundEvent(new ResourceLocation("test.ref")).pick().getLocation().toString());
    }

    @Test
    void aReloadClosesEverySoundsJsonItReads() {
        List<String> closed = new ArrayList<>();
        List<ResourceEntry> files = new ArrayList<>();
        // One valid and one malformed sounds.json; the malformed one must still be closed even
        // though parsing it fails.
        for (String json : new String[] {"{}", "{oops"}) {
            files.add(() -> new ByteArrayInputStream(json.getBytes()) {
                @Override
                public void close() {
                    closed.add(json);
                }
            });
        }
        ResourceManager packs = new ResourceManager() {
            public Set<String> getDomains() {
                return Set.of("minecraft");
            }

            public ResourceEntry getResource(ResourceLocation location) {
                return null;
            }

            public List<ResourceEntry> getAllResources(ResourceLocation location) {
                return files;
            }
        };
        new NoSelection(packs, mc.gameSettings).onResourceManagerReload(packs);
        // Both streams closed, in the order they were read.
        assertEquals(List.of("{}", "{oops"), closed);
    }

    @Test
    void aButtonClickPlaysTheClampedPressSound() {
        GuiScreen screen = new GuiScreen();
        mc.displayGuiScreen(screen);
        // The button spans the click at (15, 15), so the click presses it.
        screen.buttonList.add(new ButtonWidget2(0, 10, 10, "Press"));
        screen.mouseClicked(15, 15, 0);
        mc.displayGuiScreen(null);
        SoundSystem.Source click = sources("random/click").get(0);
        // The requested pitch 3.0 is clamped to 2.0 and volume 8.0 to 1.0.
        assertEquals(2.0F, click.pitch);
        assertEquals(1.0F, click.volume);
        assertTrue(click.playing);
    }

    @Test
    void categoryVolumesGraceTicksAndDelayedRepeats() {
        handler.playSound(ScalableTexture.create(new ResourceLocation("test.block")));
        SoundSystem.Source block = sources("a1").get(0);
        assertEquals(0.8F, block.volume, 1e-6);
        mc.gameSettings.setSoundLevel(SoundCategory.BLOCKS, 0.5F);
        handler.setCategoryVolume(SoundCategory.BLOCKS, 0.5F);
        // The block category at 0.5 scales the sound's 0.8 to 0.8 × 0.5 = 0.4.
        assertEquals(0.4F, block.volume, 1e-6);
        mc.gameSettings.setSoundLevel(SoundCategory.BLOCKS, 0.0F);
        handler.setCategoryVolume(SoundCategory.BLOCKS, 0.0F);
        // A category volume of zero stops the sound rather than leaving it silent.
        assertFalse(block.playing);
        mc.gameSettings.setSoundLevel(SoundCategory.BLOCKS, 1.0F);

        AbstractTexture repeating = new AbstractTexture(new ResourceLocation("test.replace")) {
            {
                repeat = true;
                // After the sound ends, the handler waits 5 ticks before playing it again.
                repeatDelay = 5;
            }

            @Override
            public void tick() {
            }
        };
        handler.playSound(repeating);
        // Both the repeating r2 and the stopped a1 stay listed for 19 ticks; on the 20th tick both
        // are dropped.
        ticks(19);
        assertEquals(1, sources("r2").size());
        assertEquals(1, sources("a1").size());
        ticks(1);
        assertEquals(0, sources("r2").size());
        assertEquals(0, sources("a1").size());
        // Four ticks after the drop r2 is still absent; on the fifth it starts again, matching
        // repeatDelay 5.
        ticks(4);
        assertEquals(0, sources("r2").size());
        ticks(1);
        assertEquals(1, sources("r2").size());
    }

    @Test
    void theMinecartSoundFollowsTheCartsSpeed() {
        Entity cart = new Entity(mc.theWorld);
        PlayerEntity rider = new PlayerEntity(mc.theWorld, "Rider");
        rider.ridingEntity = cart;
        cart.motionX = 0.3;
        // Horizontal speed is √(0.3² + 0.4²) = 0.5, which the sound uses for its volume and pitch.
        cart.motionZ = 0.4;
        handler.playSound(new MinecartInsideSound(rider, cart));
        SoundSystem.Source source = sources("a2").get(0);
        assertTrue(source.loop);
        ticks(1);
        // The volume follows the speed only on a tick, so one tick runs before checking.
        assertEquals(0.375F, source.volume, 1e-4);
        assertEquals(0.5F, source.pitch);
        // A speed of 0.001 is low enough to bring the volume to zero.
        cart.motionX = 0.001;
        cart.motionZ = 0;
        ticks(1);
        assertEquals(0.0F, source.volume);
        rider.ridingEntity = null;
        // Once the rider leaves the cart, the next tick stops the sound.
        ticks(1);
        assertFalse(source.playing);
    }

    @Test
    void farLightningThundersAfterItsDelay() {
        LightningBolt bolt = new LightningBolt(mc.theWorld);
        // Placed 40 blocks away along X so the thunder comes after a delay.
        bolt.setPosition(mc.thePlayer.posX + 40, mc.thePlayer.posY, mc.thePlayer.posZ);
        mc.theWorld.spawnEntityInWorld(bolt);
        mc.runTick();
        mc.runTick();
        // Two ticks after spawning there is still no thunder; it starts on the third.
        assertEquals(0, sources("t1").size());
        mc.runTick();
        assertEquals(1, sources("t1").size());
        // Removed by hand so the bolt does not stay in the shared world for later tests.
        mc.theWorld.loadedEntityList.remove(bolt);
    }

    @Test
    void theUseKeyMountsTheCartWithItsSoundAndSneakDismounts() {
        // Uses a minecart already in the test world, with the player 2 blocks away along Z and yaw
        // 0 so the use key reaches it.
        Entity cart = mc.theWorld.loadedEntityList.stream().filter(e -> e instanceof EntityMinecart).findFirst().orElseThrow();
        mc.thePlayer.setPosition(cart.posX, cart.posY, cart.posZ - 2);
        mc.thePlayer.rotationYaw = 0;
        KeyBinding2.pressKey(mc.gameSettings.keyBindUseItem.getKeyCode());
        mc.runTick();
        assertSame(cart, mc.thePlayer.ridingEntity);
        assertTrue(sources("a2").stream().anyMatch(source -> source.playing));
        // Sneak is held for exactly one tick, which is enough to dismount.
        KeyBinding2.setPressedKey(mc.gameSettings.keyBindSneak.getKeyCode(), true);
        mc.runTick();
        KeyBinding2.setPressedKey(mc.gameSettings.keyBindSneak.getKeyCode(), false);
        assertNull(mc.thePlayer.ridingEntity);
        // The stop takes effect one tick after the dismount.
        mc.runTick();
        assertTrue(sources("a2").stream().noneMatch(source -> source.playing));
    }

    @Test
    void theListenerLooksAlongTheEntitysView() {
        Entity camera = new Entity(mc.theWorld);
        handler.updateListener(camera, 1.0F);
        float[] orientation = handler.soundEngine.soundEngine.listenerOrientation;
        // A level view looks along +Z (0, 0, 1) with up (0, 1, 0).
        float[] level = {0, 0, 1, 0, 1, 0};
        for (int i = 0; i < 6; i++) {
            assertEquals(level[i], orientation[i], 1e-5, "component " + i);
        }
        // Pitch 90 looks straight down, so the look vector's Y becomes -1, and with yaw 90 the up
        // vector tips to X = -1.
        camera.rotationPitch = camera.prevRotationPitch = 90;
        camera.rotationYaw = camera.prevRotationYaw = 90;
        handler.updateListener(camera, 1.0F);
        assertEquals(-1.0F, orientation[1], 1e-5);
        assertEquals(-1.0F, orientation[3], 1e-5);
    }
}
