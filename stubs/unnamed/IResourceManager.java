// Stand-in for the game engine's resource manager interface.
package unnamed;

import java.io.IOException;

public interface IResourceManager {
    ResourceEntry getResource(ResourceLocation location) throws IOException;
}
