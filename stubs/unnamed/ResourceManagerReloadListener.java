// Stand-in for the game engine's resource reload listener.
package unnamed;

public interface ResourceManagerReloadListener {
    void onResourceManagerReload(ResourceManager resourceManager);
}
