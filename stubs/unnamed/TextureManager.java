// Stand-in for the game engine's texture manager: textures registered under a location load themselves (a pack
// image becomes a SimpleTexture: read through the resource manager, before it exists from the classpath,
// assets/<domain>/<path>, and blank white where the art is missing, a light checker tinted by
// its path for entity and atlas art); images made by the client are uploaded as
// they are. A resource reload loads the registered textures again from the new packs; tick() moves the tickable
// ones.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class TextureManager implements ResourceManagerReloadListener {
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();
    private final Map<ResourceLocation, LoadedTexture> loadedTextures = new HashMap<>();
    private final Map<String, Integer> dynamicCounters = new HashMap<>();

    public void bindTexture(ResourceLocation location) {
        Integer id = textures.get(location);
        if (id != null) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        } else {
            loadTexture(location);
        }
    }

    public LoadedTexture getTexture(ResourceLocation location) {
        return loadedTextures.get(location);
    }

    public void loadTexture(ResourceLocation location, LoadedTexture texture) {
        loadedTextures.put(location, texture);
        texture.loadTexture(this);
    }

    public int loadTexture(ResourceLocation location) {
        LoadedTexture texture = loadedTextures.get(location);
        if (texture == null) {
            loadTexture(location, texture = new SimpleTexture(location));
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getGlTextureId());
        return texture.getGlTextureId();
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

    public ResourceLocation getDynamicTextureLocation(String name, PackIconImage texture) {
        int counter = dynamicCounters.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, counter));
        deleteTexture(location);
        textures.put(location, texture.getGlTextureId());
        return location;
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        refresh();
    }

    public void refresh() {
        for (LoadedTexture texture : new ArrayList<>(loadedTextures.values())) {
            texture.loadTexture(this);
        }
    }

    public void tick() {
        for (LoadedTexture texture : loadedTextures.values()) {
            if (texture instanceof TickableTextureUpdater) {
                ((TickableTextureUpdater) texture).tick();
            }
        }
    }

    static BufferedImage readImage(ResourceLocation location) {
        String path = "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
        IResourceManager resources = Minecraft.getMinecraft() == null ? null : Minecraft.getMinecraft().getResourceManager();
        try (InputStream in = resources != null ? resources.getResource(location).getInputStream() : TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            BufferedImage image = in != null ? ImageIO.read(in) : null;
            if (image != null) {
                return image;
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
