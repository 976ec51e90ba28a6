// Stand-in for the game engine's texture atlases (blocks and items): sprites registered by name (getSprite
// registers a missing one; by index, in the order registered), read from the atlas's folder, laid out side by
// side in one GL texture by stitch().
package unnamed;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureMaps extends LoadedTexture {
    public static final ResourceLocation itemsTexture = new ResourceLocation("textures/atlas/items.png");
    public static TextureMaps blocks;
    public static TextureMaps items;
    private final String basePath;
    private final Map<String, AnimatedTexture2> sprites = new LinkedHashMap<>();
    public int width;
    public int height;

    public TextureMaps(String basePath) {
        this.basePath = basePath;
    }

    public void register(AnimatedTexture2 sprite) {
        sprite.load(Config.getResourceManager(), basePath);
        sprites.put(sprite.getIconName(), sprite);
    }

    public TextureObject getSprite(String name) {
        if (!sprites.containsKey(name)) {
            register(new AnimatedTexture2(name));
        }
        return sprites.get(name);
    }

    /**
     * The icon with that index: the sprites in the order they were registered.
     */
    public TextureObject getSprite(int index) {
        return new ArrayList<>(sprites.values()).get(index);
    }

    public void onResourceReload(ResourceManager resourceManager) {
        for (AnimatedTexture2 sprite : sprites.values()) {
            sprite.load(resourceManager, basePath);
        }
        stitch();
    }

    /**
     * Sprites go in one row along the top edge, and the atlas is only as tall as the tallest
     * sprite. The engine's own stitcher packs sprites in two dimensions and fails when the atlas
     * would exceed the largest texture size that GL allows.
     */
    public void stitch() {
        int x = 0, tallest = 1;
        for (AnimatedTexture2 sprite : sprites.values()) {
            sprite.originX = x;
            sprite.originY = 0;
            x += sprite.width;
            tallest = Math.max(tallest, sprite.height);
        }
        width = TextureUtils.nextPowerOfTwo(x);
        height = TextureUtils.nextPowerOfTwo(tallest);
        if (glTextureId < 0) {
            glTextureId = GL11.glGenTextures();
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glTextureId);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
        for (AnimatedTexture2 sprite : sprites.values()) {
            sprite.setAtlasSize(width, height);
            TextureUploader.uploadTexture(sprite.frames.get(sprite.frameCounter), sprite.width, sprite.height, sprite.originX, sprite.originY, false, false);
        }
    }

    @Override
    public void loadTexture(TextureManager manager) {
        onResourceReload(Config.getResourceManager());
    }

    public void updateAnimations() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glTextureId);
        for (AnimatedTexture2 sprite : sprites.values()) {
            sprite.update();
        }
    }
}
