// Stand-in for the texture patch's reload listener: a resource reload reloads the texture subsystems.
package unnamed;

public class ResourceReloadListener implements ResourceManagerReloadListener {
    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        TextureUtils.onResourceReload(resourceManager);
    }
}
