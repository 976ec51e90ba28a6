/*
 * Tests the GUI blur post-process chain, the error messages from broken blur.json files, and map
 * textures. Blur is measured by counting distinct colours in a pixel column read back after a
 * render. Shader errors come from a pack that overrides blur.json and must make the chain's
 * constructor throw ShaderCompileException. Map textures are checked by binding their locations
 * and reading their width and first pixel. After each test, selecting no packs drops any override.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

class PostProcessAndMapTest {
    /**
     * The post chain that both the blur test and the error tests build.
     */
    private static final ResourceLocation BLUR = new ResourceLocation("shaders/post/blur.json");

    @AfterEach
    void deselect() throws Exception {
        PackFiles.select();
    }

    /**
     * The number of different colours down a column of the world, right of the entities and below the HUD.
     */
    private static int coloursDownTheWorld(Minecraft mc) {
        // Renders a frame first, so the read-back shows the current image.
        mc.render();
        ByteBuffer pixels = BufferUtils.createByteBuffer(160 * 4);
        // Reads a column 1 pixel wide and 160 tall starting at window pixel (300, 40). Each RGBA
        // pixel is read as one int, so the set's size is the number of distinct colours.
        GL11.glReadPixels(300, 40, 1, 160, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 160; i++) {
            colours.add(pixels.getInt(i * 4));
        }
        return colours.size();
    }

    @Test
    void theWorldBehindAnOpenScreenIsBlurredWhileTheSettingIsOn() throws Exception {
        Minecraft mc = TestClient.start();
        Setting<Boolean> guiBlur = CheatBreaker.getInstance().getGlobalSettings().guiBlur;
        try {
            guiBlur.setValue(true);
            int sharp = coloursDownTheWorld(mc);
            mc.displayGuiScreen(new ChatScreen2());
            // Blur turns sharp edges into gradients, giving more than 5 extra colours. With the
            // setting off, the count matches the sharp one exactly.
            assertTrue(coloursDownTheWorld(mc) > sharp + 5);
            guiBlur.setValue(false);
            assertEquals(sharp, coloursDownTheWorld(mc));
            guiBlur.setValue(true);
            assertTrue(coloursDownTheWorld(mc) > sharp + 5);
            mc.thePlayer.closeScreen();
            // Closing the screen turns the blur shader off and restores the sharp image.
            assertFalse(mc.entityRenderer.blurShader);
            assertEquals(sharp, coloursDownTheWorld(mc));
        } finally {
            guiBlur.setValue(false);
            mc.displayGuiScreen(null);
        }
    }

    /**
     * Writes a "Shaders" pack whose blur.json is the given text, selects it and returns the
     * message of the exception thrown while building the chain.
     */
    private static String error(String json) throws Exception {
        Minecraft mc = TestClient.start();
        PackFiles.folder("Shaders", "pack.mcmeta", PackFiles.mcmeta("shaders"), "assets/minecraft/shaders/post/blur.json", json);
        PackFiles.select("Shaders");
        return assertThrows(ShaderCompileException.class, () -> new PostProcessChain(mc.renderEngine, mc.getResourceManager(), mc.framebufferMc, BLUR)).getMessage();
    }

    private static String pass(String rest) {
        // One pass reading from minecraft:main; `rest` supplies its other keys.
        return "{\"passes\": [{\"name\": \"blur\", \"intarget\": \"minecraft:main\", " + rest + "}]}";
    }

    @Test
    void shaderErrorsNameTheirKeyPathAndFile() throws Exception {
        Minecraft mc = TestClient.start();
        // Clears any pending GL error, so the check after `clear` sees only errors from that call.
        GL11.glGetError();
        PostProcessChain chain = new PostProcessChain(mc.renderEngine, mc.getResourceManager(), mc.framebufferMc, BLUR);
        // The private `targets` map gives the chain's "swap" framebuffer, so the test can check
        // that its GL objects are deleted.
        Field targets = PostProcessChain.class.getDeclaredField("targets");
        targets.setAccessible(true);
        Framebuffer swap = (Framebuffer) ((Map) targets.get(chain)).get("swap");
        // Clearing must delete the targets and remove the blur and blit programs from the
        // registries.
        chain.clear();
        assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());
        assertFalse(GL30.glIsFramebuffer(swap.framebufferObject) || GL11.glIsTexture(swap.framebufferTexture), "the targets are deleted");
        assertFalse(ProgramRegistry.FRAGMENT.getPrograms().containsKey("blur"));
        assertFalse(ProgramRegistry.VERTEX.getPrograms().containsKey("blit"));

        // A blur.fsh that is not GLSL makes the pass fail to compile. The message names the pass
        // and the program file, and `updateBlur(true)` returns false. The file is deleted
        // afterwards so the later cases compile.
        PackFiles.folder("Shaders", "assets/minecraft/shaders/program/blur.fsh", "not glsl");
        String message = error(pass("\"outtarget\": \"minecraft:main\""));
        assertTrue(message.startsWith("Invalid shaders/post/blur.json: passes[0] (shaders/program/blur.fsh): Couldn't compile fragment program: "), message);
        assertFalse(mc.entityRenderer.updateBlur(true));
        mc.entityRenderer.stopBlurShader();
        PackFiles.folder("Shaders").toPath().resolve("assets/minecraft/shaders/program/blur.fsh").toFile().delete();

        // Each message gives the JSON path to the failing key: here a fifth value for a uniform
        // that takes four.
        assertEquals("Invalid shaders/post/blur.json: passes[0]/uniforms[0]/values[4]: Index 4 out of bounds for length 4",
                error(pass("\"outtarget\": \"minecraft:main\", \"uniforms\": [{\"name\": \"Radius\", \"values\": [1, 2, 3, 4, 5]}]")));
        assertEquals("Invalid shaders/post/blur.json: passes[0]/uniforms[1]: Uniform 'Nope' does not exist",
                error(pass("\"outtarget\": \"minecraft:main\", \"uniforms\": [{\"name\": \"Radius\", \"values\": [1]}, {\"name\": \"Nope\", \"values\": [1]}]")));
        assertEquals("Invalid shaders/post/blur.json: passes[0]: Output target 'nope' does not exist", error(pass("\"outtarget\": \"nope\"")));
        assertEquals("Invalid shaders/post/blur.json: passes[0]: Missing outtarget", error(pass("\"out\": 1")));
        assertEquals("Invalid shaders/post/blur.json: passes[0]/auxtargets[0]: Render target or texture 'gone' does not exist",
                error(pass("\"outtarget\": \"minecraft:main\", \"auxtargets\": [{\"name\": \"Aux\", \"id\": \"gone\"}]")));
        // A target may be a plain string or an object with a name, and a second one with the same
        // name is rejected.
        assertEquals("Invalid shaders/post/blur.json: targets[1]: swap is already defined", error("{\"targets\": [\"swap\", {\"name\": \"swap\"}]}"));
    }

    private static int[] texture(TextureManager manager, String location) {
        // Reads the bound texture's level 0 at its width squared in pixels. It returns the width,
        // the first pixel's red byte and the first pixel's alpha byte.
        manager.bindTexture(new ResourceLocation(location));
        int width = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * width * 4);
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return new int[] {width, pixels.get(0) & 0xFF, pixels.get(3) & 0xFF};
    }

    @Test
    void aMapsTextureIsMadeOnceRefreshedAndDeletedOnClear() throws Exception {
        TextureManager manager = TestClient.start().getTextureManager();
        MapIconManager maps = new MapIconManager(manager);
        MapData map = new MapData("mapTest");
        // With colour byte 200 in the first cell, the new 128-wide texture's first pixel reads red
        // 200 and alpha 255.
        map.colors[0] = (byte) 200;
        maps.updateIcon(map);
        assertArrayEquals(new int[] {128, 200, 255}, texture(manager, "dynamic/map/mapTest_1"));
        // A second MapData with the same name makes no mapTest_2, which still reads as a 16-wide
        // texture. Refreshing with false rewrites mapTest_1, so colour 0 reads back as red 0 and
        // alpha 0.
        map.colors[0] = 0;
        maps.updateIcon(new MapData("mapTest"));
        maps.updateIcon(map, false);
        assertArrayEquals(new int[] {128, 0, 0}, texture(manager, "dynamic/map/mapTest_1"));
        assertEquals(16, texture(manager, "dynamic/map/mapTest_2")[0]);
        // Clearing deletes the texture, so mapTest_1 also reads 16 wide. The next update makes a
        // 128-wide mapTest_2.
        maps.clear();
        assertEquals(16, texture(manager, "dynamic/map/mapTest_1")[0]);
        maps.updateIcon(map);
        assertEquals(128, texture(manager, "dynamic/map/mapTest_2")[0]);
    }

    @Test
    void theHeldMapShowsTheGroundAndEveryPlayerUntilAReload() throws Exception {
        Minecraft mc = TestClient.start();
        // Slot 1 holds the map. Ten ticks and a render fill it, and it then has one icon for each
        // player in the world.
        mc.thePlayer.inventory.currentItem = 1;
        for (int i = 0; i < 10; i++) {
            mc.runTick();
        }
        mc.render();
        // Slot 0 is selected again before the checks.
        mc.thePlayer.inventory.currentItem = 0;
        assertEquals(mc.theWorld.playerEntities.size(), mc.heldMap.icons.size());
        assertArrayEquals(new int[] {128, 128, 255}, texture(mc.getTextureManager(), "dynamic/map/map_0_1"));
        // Reloading resources drops the map texture, which then reads 16 wide.
        mc.refreshResources();
        assertEquals(16, texture(mc.getTextureManager(), "dynamic/map/map_0_1")[0]);
    }
}
