// Stand-in for the mod loader's renamed pack: another pack under the mod's name.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public class NamedPack implements ResourcePack {
    private final ResourcePack pack;
    private final String name;

    public NamedPack(ResourcePack pack, String name) {
        this.pack = pack;
        this.name = name;
    }

    @Override
    public InputStream getInputStream(ResourceLocation location) throws IOException {
        return pack.getInputStream(location);
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {
        return pack.resourceExists(location);
    }

    @Override
    public Set<String> getResourceDomains() {
        return pack.getResourceDomains();
    }

    @Override
    public <T> T getPackMetadata(ResourcePackRepository serializer, String sectionName) {
        return pack.getPackMetadata(serializer, sectionName);
    }

    @Override
    public BufferedImage getPackImage() {
        return pack.getPackImage();
    }

    @Override
    public String getPackName() {
        return name;
    }
}
