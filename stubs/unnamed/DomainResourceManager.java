// Stand-in for the game engine's resource manager of one domain: its packs, the last added on top.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DomainResourceManager implements ResourceManager {
    private final List<ResourcePack> packs = new ArrayList<>();

    /**
     * The argument is ignored, so resources carry no parsed metadata, unlike the game's manager.
     */
    public DomainResourceManager(ResourcePackRepository metadataSerializer) {
    }

    public void addResourcePack(ResourcePack pack) {
        packs.add(pack);
    }

    @Override
    public Set<String> getDomains() {
        Set<String> domains = new HashSet<>();
        packs.forEach(pack -> domains.addAll(pack.getResourceDomains()));
        return domains;
    }

    @Override
    public ResourceEntry getResource(ResourceLocation location) throws IOException {
        for (int i = packs.size() - 1; i >= 0; i--) {
            if (packs.get(i).resourceExists(location)) {
                InputStream in = packs.get(i).getInputStream(location);
                return () -> in;
            }
        }
        throw new FileNotFoundException(location.toString());
    }

    @Override
    public List<ResourceEntry> getAllResources(ResourceLocation location) throws IOException {
        List<ResourceEntry> resources = new ArrayList<>();
        for (ResourcePack pack : packs) {
            if (pack.resourceExists(location)) {
                InputStream in = pack.getInputStream(location);
                resources.add(() -> in);
            }
        }
        if (resources.isEmpty()) {
            throw new FileNotFoundException(location.toString());
        }
        return resources;
    }
}
