/*
 * Resolves player texture hashes to resource locations, downloading missing images into a disk
 * cache and registering them with the texture manager. loadSkin returns its location at once: a
 * registered texture triggers the callback immediately, otherwise an ImageDownloader is registered
 * and SkinLoadCallback receives the result. Profile texture maps come from a cache that
 * TextureCacheLoader fills, and whole-profile loads run on a shared background pool.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SkinManager {
    public static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");
    /**
     * Shared by all instances; idle threads end after one minute and queued tasks wait in an
     * unbounded queue.
     */
    private static final ExecutorService executorService = new ThreadPoolExecutor(0,
            2,
            1L,
            TimeUnit.MINUTES,
            new LinkedBlockingQueue());
    private final TextureManager textureManager;
    private final File skinCacheDir;
    final MinecraftSessionService sessionService;
    private final LoadingCache profileCache;

    public SkinManager(TextureManager textureManager, File skinCacheDir, MinecraftSessionService sessionService) {
        this.textureManager = textureManager;
        this.skinCacheDir = skinCacheDir;
        this.sessionService = sessionService;
        // Entries are dropped 15 seconds after their last access, so repeated lookups within that
        // window reuse the loaded map.
        profileCache = CacheBuilder.newBuilder().expireAfterAccess(15L,
                TimeUnit.SECONDS).build(new TextureCacheLoader(this));
    }

    /**
     * 下载皮肤
     *
     * @param textureType
     */
    public ResourceLocation loadSkin(MinecraftProfileTexture profileTexture,
                                     Type textureType) {
        return loadSkin(profileTexture, textureType, null);
    }

    /**
     * 下载皮肤
     *
     * @param textureType
     * @param callback
     */
    public ResourceLocation loadSkin(MinecraftProfileTexture profileTexture,
                                     Type textureType, SkinAvailableCallback callback) {
        // Keyed only by hash, so equal hashes share one location and one cache file.
        ResourceLocation resourceLocation = new ResourceLocation("skins/" + profileTexture.getHash());
        // Already registered means no download; the caller is notified synchronously.
        if (textureManager.getTexture(resourceLocation) != null) {
            if (callback != null) {
                callback.skinAvailable(textureType, resourceLocation);
            }
        } else {
            // For hash "ab12…" the file lands in subfolder "ab"; the hash must have at least two
            // characters.
            File skinCacheDir = new File(this.skinCacheDir, profileTexture.getHash().substring(0,
                    2));
            File skinCache = new File(skinCacheDir, profileTexture.getHash());
            // Only SKIN textures get a buffer; any other type passes null.
            SkinImageBuffer imageBuffer = textureType == Type.SKIN ? new SkinImageBuffer() : null;
            ImageDownloader imageDownloader = new ImageDownloader(skinCache,
                    profileTexture.getUrl(),
                    DEFAULT_SKIN,
                    new SkinLoadCallback(this, imageBuffer, callback, textureType, resourceLocation));
            textureManager.loadTexture(resourceLocation, imageDownloader);
        }

        // Returned even while the download is still pending.
        return resourceLocation;
    }

    public void loadProfileSkins(GameProfile gameProfile, SkinAvailableCallback skinAvailableCallback, boolean secure) {
        // Returns immediately; results reach the callback from the task.
        executorService.submit(new SkinLoadTask(this, gameProfile, secure, skinAvailableCallback));
    }

    public Map getTextures(GameProfile gameProfile) {
        // getUnchecked rethrows loader failures as unchecked exceptions.
        return (Map) profileCache.getUnchecked(gameProfile);
    }
}
