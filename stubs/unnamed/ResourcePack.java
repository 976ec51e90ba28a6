// Stand-in for the game engine's resource pack: a named source of assets, with its pack.mcmeta sections and icon.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourcePack {
    InputStream getInputStream(ResourceLocation location) throws IOException;

    boolean resourceExists(ResourceLocation location);

    Set<String> getResourceDomains();

    <T> T getPackMetadata(ResourcePackRepository serializer, String sectionName);

    BufferedImage getPackImage();

    String getPackName();
}
