// Stand-in for the game engine's reloadable resource manager.
package unnamed;

import java.util.List;

public interface IResourceManager extends ResourceManager {
    void reloadResources(List resourcePacks);

    void registerReloadListener(ResourceManagerReloadListener listener);
}
