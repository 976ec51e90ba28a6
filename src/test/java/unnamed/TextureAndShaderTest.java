/*
 * Covers the texture helpers, the reload of sprites and random mob skins when a resource pack is
 * selected, the rules that pick a skin, and the clock sprite following the world's time. Tests
 * that need a pack build a folder through PackFiles and select it, which reloads resources; the
 * AfterEach hook selects no pack again, so no pack's sprites or skin rules carry into the next
 * test. They all share the one client from TestClient. The clock test also changes the world's
 * time and dimension, and resets both in a finally block.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

class TextureAndShaderTest {
    /**
     * The default texture handed to RandomMobs, which gives it back unchanged when no skin rule
     * applies.
     */
    private static final ResourceLocation ZOMBIE = new ResourceLocation("textures/entity/zombie/zombie.png");

    @AfterEach
    void deselect() throws Exception {
        // Selecting no pack reloads the default resources, so the clock is back to one frame and
        // the zombie has no rules before the next test.
        PackFiles.select();
    }

    /**
     * A PNG of square frames stacked top to bottom, each filled with one of the colours.
     */
    private static byte[] png(int size, int... colors) throws Exception {
        // The image is size pixels wide and size times the colour count high; for example, size 16
        // with three colours gives 16x48, three frames.
        BufferedImage image = new BufferedImage(size, size * colors.length, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < size; x++) {
                // y / size picks the frame: with size 16, rows 0 to 15 take the first colour and
                // rows 16 to 31 the second.
                image.setRGB(x, y, colors[y / size]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The text files go through PackFiles.folder and the PNG, which can't be passed as a string,
     * is written after them; the pack is selected only once both are written, so the reload sees
     * the image.
     */
    private static void pack(String name, String pngPath, byte[] png, String... pathsAndContents) throws Exception {
        File dir = PackFiles.folder(name, pathsAndContents);
        if (pngPath != null) {
            File file = new File(dir, pngPath);
            // The PNG's folders may not exist yet in the pack folder.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), png);
        }
        PackFiles.select(name);
    }

    @Test
    void helpersComputeSizesPathsAndImages() throws Exception {
        // nextPowerOfTwo rounds up, gives 1 for 0, and leaves exact powers unchanged; log2 rounds
        // up too, so 100 gives 7 because 2^7 = 128.
        assertArrayEquals(new int[] {1, 1, 128, 64}, new int[] {TextureUtils.nextPowerOfTwo(0), TextureUtils.nextPowerOfTwo(1), TextureUtils.nextPowerOfTwo(100), TextureUtils.nextPowerOfTwo(64)});
        assertArrayEquals(new int[] {0, 7, 6}, new int[] {TextureUtils.log2(1), TextureUtils.log2(100), TextureUtils.log2(64)});
        assertEquals(1024, TextureUtils.powerOfTwo(10));
        // Path rules: an "assets/minecraft/" prefix is stripped, "./" resolves against the
        // directory with or without its trailing slash, "~/", "/~/" and a bare leading "/" land
        // under mcpatcher, and any other path is kept as it is.
        assertEquals("a.png", TextureUtils.resolveTexturePath("assets/minecraft/a.png", "x"));
        assertEquals("x/y/b.png", TextureUtils.resolveTexturePath("./b.png", "x/y"));
        assertEquals("x/y/b.png", TextureUtils.resolveTexturePath("./b.png", "x/y/"));
        assertEquals("mcpatcher/c.png", TextureUtils.resolveTexturePath("/~/c.png", "x"));
        assertEquals("mcpatcher/c.png", TextureUtils.resolveTexturePath("~/c.png", "x"));
        assertEquals("mcpatcher/d.png", TextureUtils.resolveTexturePath("/d.png", "x"));
        assertEquals("e/f.png", TextureUtils.resolveTexturePath("e/f.png", "x"));
        assertEquals("a/b", TextureUtils.getDirectory("a/b/c.png"));
        // A bare file name has the empty directory.
        assertEquals("", TextureUtils.getDirectory("c.png"));

        BufferedImage skin = new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB);
        skin.setRGB(5, 5, 0xFF123456);
        // A 64x32 pig zombie skin is padded to 64x64; the top keeps its pixels and the new bottom
        // half is transparent (0).
        BufferedImage padded = TextureUtils.fixMobTexture("/mob/pigzombie.png", skin);
        assertEquals(64, padded.getHeight());
        assertEquals(0xFF123456, padded.getRGB(5, 5));
        assertEquals(0, padded.getRGB(5, 40));
        // Other mobs, and skins that are already square, come back as the very same image object.
        assertSame(skin, TextureUtils.fixMobTexture("/mob/creeper.png", skin));
        BufferedImage square = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        assertSame(square, TextureUtils.fixMobTexture("/mob/zombie.png", square));
        assertEquals(0xFF00FF00, TextureUtils.readImage(new ByteArrayInputStream(png(4, 0xFF00FF00))).getRGB(1, 1));
        // Bytes that don't decode give null instead of an exception.
        assertNull(TextureUtils.readImage(new ByteArrayInputStream("not an image".getBytes())));

        // Texture lookups need the GL context, so the client is started before them.
        TestClient.start();
        ResourceLocation missing = new ResourceLocation("textures/nothing/here.png");
        // A missing resource gives null and registers nothing with the texture manager.
        assertNull(TextureUtils.getTexture(missing));
        assertNull(Config.getTextureManager().getTexture(missing));
        LoadedTexture icon = TextureUtils.getTexture("textures/gui/resource_packs.png");
        // A second lookup returns the cached texture instead of loading it again.
        assertSame(icon, TextureUtils.getTexture("textures/gui/resource_packs.png"));
        assertTrue(icon.getGlTextureId() > 0);
    }

    @Test
    void aResourceReloadReloadsTheSpritesAndTheRandomSkins() throws Exception {
        Minecraft mc = TestClient.start();
        // The default clock image holds a single frame.
        assertEquals(1, ((AnimatedTexture2) TextureUtils.clock).frames.size());
        Entity zombie = new Entity(mc.theWorld);
        assertEquals(ZOMBIE, RandomMobs.getTextureLocation(zombie, ZOMBIE));
        // The pack brings a three-frame clock strip and one zombie rule; selecting it reloads
        // everything.
        pack("Reload", "assets/minecraft/textures/items/clock.png", png(16, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF),
                "pack.mcmeta", PackFiles.mcmeta("reload"),
                "assets/minecraft/optifine/mob/zombie/zombie.properties", "skins.1=2",
                "assets/minecraft/optifine/mob/zombie/zombie2.png", "x");
        // The reload replaces TextureUtils.clock with the sprite now registered in the items
        // atlas.
        assertSame(TextureMaps.items.getSprite("clock"), TextureUtils.clock);
        assertEquals(3, ((AnimatedTexture2) TextureUtils.clock).frames.size());
        // Rule 1's "skins.1=2" turns the default zombie texture into zombie2.png under the
        // optifine mob folder.
        assertEquals("optifine/mob/zombie/zombie2.png", RandomMobs.getTextureLocation(zombie, ZOMBIE).getResourcePath());
        // Deselecting reloads again: one clock frame and no zombie rules.
        PackFiles.select();
        assertEquals(1, ((AnimatedTexture2) TextureUtils.clock).frames.size());
        assertEquals(ZOMBIE, RandomMobs.getTextureLocation(zombie, ZOMBIE));
    }

    private static String skin(Minecraft mc, Biome biome, double y, int id) {
        Entity entity;
        // Keeps creating entities until one has entityId % 60 equal to id, so the weighted choice
        // is the same on every run; the biome is set only for this call and is put back to plains.
        do {
            entity = new Entity(mc.theWorld);
        } while (entity.entityId % 60 != id);
        entity.setPosition(0, y, 0);
        mc.theWorld.biome = biome;
        String path = RandomMobs.getTextureLocation(entity, ZOMBIE).getResourcePath();
        mc.theWorld.biome = Biome.plains;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Test
    void randomSkinsFollowIdsWeightsBiomesAndHeights() throws Exception {
        Minecraft mc = TestClient.start();
        pack("Mobs", null, null, "pack.mcmeta", PackFiles.mcmeta("mobs"),
                "assets/minecraft/optifine/mob/zombie/zombie.properties",
                "skins.1=2 3\nweights.1=1 3\nbiomes.1=Desert Forest\n"
                        + "skins.2=1-3\nheights.2=0-10\n"
                        + "skins.3=2 3 4\nweights.3=5\nheights.3=60-70\n"
                        + "skins.4=2 9\nheights.4=80\n"
                        + "skins.5=2\nweights.5=-1\n"
                        + "skins.6=4\nweights.6=1 2\nheights.6=90\n",
                "assets/minecraft/optifine/mob/zombie/zombie2.png", "x",
                "assets/minecraft/optifine/mob/zombie/zombie3.png", "x",
                "assets/minecraft/optifine/mob/zombie/zombie4.png", "x");
        // Rule 1 (desert or forest) has weights 1 and 3, a total of 4: ids 0 and 4 land on zombie2
        // and ids 1 and 3 on zombie3.
        assertEquals("zombie2.png", skin(mc, Biome.desert, 4, 0));
        assertEquals("zombie3.png", skin(mc, Biome.forest, 4, 1));
        assertEquals("zombie3.png", skin(mc, Biome.desert, 50, 3));
        assertEquals("zombie2.png", skin(mc, Biome.desert, 50, 4));
        // In plains at height 4, only rule 2 (heights 0 to 10) matches; ids 0, 1 and 5 give skins
        // 1, 2 and 3, and skin 1 is the base texture.
        assertEquals("zombie.png", skin(mc, Biome.plains, 4, 0));
        assertEquals("zombie2.png", skin(mc, Biome.plains, 4, 1));
        assertEquals("zombie3.png", skin(mc, Biome.plains, 4, 5));
        // Weights {5} for three skins become {5, 5, 5}
        assertEquals("zombie2.png", skin(mc, Biome.plains, 65, 0));
        assertEquals("zombie3.png", skin(mc, Biome.plains, 65, 5));
        assertEquals("zombie4.png", skin(mc, Biome.plains, 65, 10));
        // A missing skin file or a negative weight drops the rule
        assertEquals("zombie.png", skin(mc, Biome.plains, 80, 2));
        // At height 40 no rule is left, since rule 5 was dropped for its negative weight.
        assertEquals("zombie.png", skin(mc, Biome.plains, 40, 2));
        // Rule 6 still applies with two weights for its one skin.
        assertEquals("zombie4.png", skin(mc, Biome.plains, 90, 7));
        // The skin stays the one chosen where the entity was first seen
        Entity entity = new Entity(mc.theWorld);
        entity.setPosition(0, 65, 0);
        ResourceLocation first = RandomMobs.getTextureLocation(entity, ZOMBIE);
        entity.setPosition(0, 40, 0);
        // Moving the entity from height 65 to 40 doesn't change its skin.
        assertEquals(first, RandomMobs.getTextureLocation(entity, ZOMBIE));
    }

    private static int atlasPixel(AnimatedTexture2 sprite) {
        // Reads the whole items atlas back from GL at mip level 0; BGRA with
        // UNSIGNED_INT_8_8_8_8_REV gives ARGB ints laid out like the frame arrays.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, TextureMaps.items.getGlTextureId());
        IntBuffer pixels = BufferUtils.createIntBuffer(TextureMaps.items.width * TextureMaps.items.height);
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        // Row-major index: originY rows of the atlas width, plus originX.
        return pixels.get(sprite.originY * TextureMaps.items.width + sprite.originX);
    }

    @Test
    void theClockFollowsTheTimeOfDay() throws Exception {
        Minecraft mc = TestClient.start();
        // Four frames, one colour each, so every frame can be told apart by one pixel.
        pack("Clock", "assets/minecraft/textures/items/clock.png", png(16, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00), "pack.mcmeta", PackFiles.mcmeta("clock"));
        AnimatedTexture clock = (AnimatedTexture) TextureUtils.clock;
        // worldTime is private and is set through reflection.
        Field time = World.class.getDeclaredField("worldTime");
        time.setAccessible(true);
        try {
            for (long at : new long[] {21000L, 9000L}) {
                time.setLong(mc.theWorld, at);
                // Runs 200 texture ticks before checking, so the clock can reach the frame for the
                // new time.
                for (int i = 0; i < 200; i++) {
                    mc.getTextureManager().tick();
                }
                // The asserts expect frame 0 at time 9000 and frame 2 at time 21000.
                int frame = at == 9000L ? 0 : 2;
                assertEquals(frame, clock.frameCounter);
                // The atlas pixel at the sprite's origin equals the frame's first pixel, so the
                // frame was uploaded to the atlas and not only counted.
                assertEquals(clock.frames.get(frame)[0][0], atlasPixel(clock));
            }
            // In dimension -1 the clock takes more than one frame over 200 ticks.
            mc.theWorld.provider.dimensionId = -1;
            Set<Integer> frames = new HashSet<>();
            for (int i = 0; i < 200; i++) {
                mc.getTextureManager().tick();
                frames.add(clock.frameCounter);
            }
            assertTrue(frames.size() > 1);
        } finally {
            // Puts back the dimension and a time of 6000, which the other tests share.
            mc.theWorld.provider.dimensionId = 0;
            time.setLong(mc.theWorld, 6000L);
        }
    }
}
