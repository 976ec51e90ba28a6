// Stand-in for the game engine's server pack download callback: a finished download becomes the server pack
// and the host reloads its resources.
package unnamed;

import java.io.File;

import org.apache.logging.log4j.LogManager;

public class DownloadListener {
    private final ResourcePackRepository2 repository;

    public DownloadListener(ResourcePackRepository2 repository) {
        this.repository = repository;
    }

    public void onSuccess(File file) {
        repository.downloadingPack = new FileResourcePack(file);
        Minecraft.getMinecraft().scheduleResourcesRefresh();
    }

    public void onFailure(Throwable error) {
        LogManager.getLogger().error("Resource pack download failed", error);
    }
}
