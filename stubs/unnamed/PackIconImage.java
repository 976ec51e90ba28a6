// Stand-in for the game engine's dynamic texture: an image uploaded once into a GL texture.
package unnamed;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class PackIconImage {
    private final int glTextureId;
    public final int width;
    public final int height;

    public PackIconImage(BufferedImage image) {
        // A null image becomes a blank 1×1 texture, where the game's dynamic texture fails on
        // null.
        image = image != null ? image : new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.glTextureId = GL11.glGenTextures();
        upload(glTextureId, image);
    }

    public static void upload(int id, BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
        ByteBuffer buffer = BufferUtils.createByteBuffer(w * h * 4);
        for (int pixel : argb) {
            buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
        }
        buffer.flip();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        // Linear filtering here; the game uploads textures with nearest filtering unless blur is
        // asked for.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
    }

    public int getGlTextureId() {
        return glTextureId;
    }
}
