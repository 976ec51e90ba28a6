// Stand-in for the game engine's atlas sprite: square frames read from <atlas path>/<name>.png (stacked top to
// bottom; a missing image gives one white 16x16 frame), its size and origin in the atlas; update() shows the next
// frame in the bound atlas on every tick.
package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnimatedTexture2 implements TextureObject {
    private final String name;
    protected final List<int[][]> frames = new ArrayList<>();
    protected int frameCounter;
    protected int width;
    protected int height;
    protected int originX;
    protected int originY;
    private float minU, maxU, minV, maxV;

    public AnimatedTexture2(String name) {
        this.name = name;
    }

    /**
     * Works out the texture coordinates from the origin, once the atlas is laid out at that size.
     */
    public void setAtlasSize(int atlasWidth, int atlasHeight) {
        minU = originX / (float) atlasWidth;
        maxU = (originX + width) / (float) atlasWidth;
        minV = originY / (float) atlasHeight;
        maxV = (originY + height) / (float) atlasHeight;
    }

    @Override
    public float getMinU() {
        return minU;
    }

    @Override
    public float getMaxU() {
        return maxU;
    }

    @Override
    public float getMinV() {
        return minV;
    }

    @Override
    public float getMaxV() {
        return maxV;
    }

    public String getIconName() {
        return name;
    }

    public void load(ResourceManager resourceManager, String basePath) {
        frames.clear();
        frameCounter = 0;
        BufferedImage image = null;
        try {
            image = TextureUtils.readImage(resourceManager.getResource(new ResourceLocation(basePath + "/" + name + ".png")).getInputStream());
        } catch (Exception e) {
            // a missing image gives the white frame below
        }
        if (image == null) {
            width = height = 16;
            int[] white = new int[16 * 16];
            Arrays.fill(white, 0xFFFFFFFF);
            frames.add(new int[][] {white});
            return;
        }
        width = height = Math.min(image.getWidth(), image.getHeight());
        for (int y = 0; y + height <= image.getHeight(); y += height) {
            frames.add(new int[][] {image.getRGB(0, y, width, height, null, 0, width)});
        }
    }

    public void update() {
        if (frames.size() > 1) {
            frameCounter = (frameCounter + 1) % frames.size();
            TextureUploader.uploadTexture(frames.get(frameCounter), width, height, originX, originY, false, false);
        }
    }
}
