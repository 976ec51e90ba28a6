// Stand-in for the game engine's resource manager: looks assets up in the loaded packs.
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface ResourceManager {
    Set<String> getDomains();

    ResourceEntry getResource(ResourceLocation location) throws IOException;

    List<ResourceEntry> getAllResources(ResourceLocation location) throws IOException;
}
