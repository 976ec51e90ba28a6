// Stand-in for the game engine's texture manager: loads PNGs from the classpath (assets/<domain>/<path>)
// into GL textures once, and gives a blank white texture where the art is missing.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();
    private final Map<ResourceLocation, LoadedTexture> loadedTextures = new HashMap<>();

    public void bindTexture(ResourceLocation location) {
        LoadedTexture texture = loadedTextures.get(location);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture != null ? texture.getGlTextureId() : loadTexture(location));
    }

    public LoadedTexture getTexture(ResourceLocation location) {
        return loadedTextures.get(location);
    }

    public void loadTexture(ResourceLocation location, LoadedTexture texture) {
        loadedTextures.put(location, texture);
        texture.loadTexture(this);
    }

    public int loadTexture(ResourceLocation location) {
        Integer id = textures.get(location);
        if (id == null) {
            id = new PackIconImage(readImage(location)).getGlTextureId();
            textures.put(location, id);
        }
        return id;
    }

    public void loadTexture(ResourceLocation location, BufferedImage image) {
        deleteTexture(location);
        textures.put(location, new PackIconImage(image).getGlTextureId());
    }

    public void deleteTexture(ResourceLocation location) {
        Integer id = textures.remove(location);
        if (id != null) {
            GL11.glDeleteTextures(id);
        }
    }

    private static BufferedImage readImage(ResourceLocation location) {
        String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                return ImageIO.read(in);
            }
        } catch (Exception e) {
            System.err.println("Could not read texture " + location + ": " + e);
        }
        BufferedImage blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                blank.setRGB(x, y, 0xFFFFFFFF);
            }
        }
        return blank;
    }
}
