// Stand-in for the game engine's file-backed resource pack: assets under assets/<domain>/, pack.mcmeta and
// pack.png at the root; a missing or unreadable pack.mcmeta or pack.png gives null.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public abstract class AbstractResourcePack implements ResourcePack {
    protected final File file;

    protected AbstractResourcePack(File file) {
        this.file = file;
    }

    protected abstract InputStream getInputStreamByName(String name) throws IOException;

    protected abstract boolean hasResourceName(String name);

    private static String toName(ResourceLocation location) {
        return "assets/" + location.getResourceDomain() + "/" + location.getResourcePath();
    }

    @Override
    public InputStream getInputStream(ResourceLocation location) throws IOException {
        return getInputStreamByName(toName(location));
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {
        return hasResourceName(toName(location));
    }

    @Override
    public <T> T getPackMetadata(ResourcePackRepository serializer, String sectionName) {
        // In the engine's class both pack reads pass the IOException on to the caller, but this
        // stub catches it, and it also turns a RuntimeException from parsing pack.mcmeta into
        // null.
        try (InputStream in = getInputStreamByName("pack.mcmeta")) {
            return serializer.parseMetadataSection(in, sectionName);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public BufferedImage getPackImage() {
        try (InputStream in = getInputStreamByName("pack.png")) {
            return ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getPackName() {
        return file.getName();
    }
}
