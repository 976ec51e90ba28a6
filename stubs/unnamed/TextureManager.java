// Stand-in for the game engine's texture manager: loads PNGs through the resource manager (before it exists:
// from the classpath, assets/<domain>/<path>) into GL textures once, and gives a blank white texture where the
// art is missing (for entity and atlas art a light checker tinted by its path). A resource reload drops the ones loaded
// from packs (not those made from images), so they load again from the new packs.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class TextureManager implements ResourceManagerReloadListener {
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();
    private final Map<ResourceLocation, LoadedTexture> loadedTextures = new HashMap<>();
    private final Set<ResourceLocation> dynamicTextures = new HashSet<>();
    private final Map<String, Integer> dynamicCounters = new HashMap<>();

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
        dynamicTextures.add(location);
    }

    public void deleteTexture(ResourceLocation location) {
        Integer id = textures.remove(location);
        if (id != null) {
            GL11.glDeleteTextures(id);
        }
    }

    public ResourceLocation getDynamicTextureLocation(String name, PackIconImage texture) {
        int counter = dynamicCounters.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, counter));
        deleteTexture(location);
        textures.put(location, texture.getGlTextureId());
        dynamicTextures.add(location);
        return location;
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        for (ResourceLocation location : new ArrayList<>(textures.keySet())) {
            if (!dynamicTextures.contains(location)) {
                deleteTexture(location);
            }
        }
    }

    private static BufferedImage readImage(ResourceLocation location) {
        String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        IResourceManager resources = Minecraft.getMinecraft() == null ? null : Minecraft.getMinecraft().getResourceManager();
        try (InputStream in = resources != null ? resources.getResource(location).getInputStream() : TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                return ImageIO.read(in);
            }
        } catch (Exception e) {
            System.err.println("Could not read texture " + location + ": " + e);
        }
        BufferedImage blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // Missing entity art gets a light tint of its own (from its path) in a checker, so models and their
        // texture changes stay told apart.
        boolean entity = location.getResourcePath().matches("textures/(entity|atlas)/.*");
        int tint = java.awt.Color.HSBtoRGB((location.getResourcePath().hashCode() & 255) / 255.0F, 0.35F, 1.0F);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                blank.setRGB(x, y, !entity ? 0xFFFFFFFF : (x + y) % 2 == 0 ? tint : tint & 0xFFE0E0E0);
            }
        }
        return blank;
    }
}
