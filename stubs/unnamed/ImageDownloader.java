// Stand-in for the game engine's downloaded texture: read from its cache file when present, else fetched
// from its URL on a thread and written to the cache file; the image goes through the listener, is
// uploaded on the main thread, and the listener finishes. Until then the fallback texture is bound.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class ImageDownloader extends LoadedTexture {
    private final File cacheFile;
    private final String url;
    private final ResourceLocation fallback;
    private final TextureListener listener;
    private TextureManager manager;
    public BufferedImage image;

    public ImageDownloader(File cacheFile, String url, ResourceLocation fallback, TextureListener listener) {
        this.cacheFile = cacheFile;
        this.url = url;
        this.fallback = fallback;
        this.listener = listener;
    }

    @Override
    public void loadTexture(TextureManager manager) {
        this.manager = manager;
        if (cacheFile != null && cacheFile.isFile()) {
            try {
                setImage(ImageIO.read(cacheFile));
                return;
            } catch (IOException e) {
                System.err.println("Could not read " + cacheFile + ": " + e);
            }
        }
        new Thread(this::download, "Texture Downloader").start();
    }

    private void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return;
            }
            byte[] data;
            try (InputStream in = connection.getInputStream()) {
                data = in.readAllBytes();
            }
            if (cacheFile != null) {
                cacheFile.getParentFile().mkdirs();
                Files.write(cacheFile.toPath(), data);
            }
            BufferedImage downloaded = ImageIO.read(new ByteArrayInputStream(data));
            Minecraft.getMinecraft().addScheduledTask(() -> setImage(downloaded));
        } catch (IOException e) {
            System.err.println("Could not download " + url + ": " + e);
        }
    }

    private void setImage(BufferedImage downloaded) {
        image = listener == null ? downloaded : listener.processImage(downloaded);
        glTextureId = new PackIconImage(image).getGlTextureId();
        if (listener != null) {
            listener.finish();
        }
    }

    @Override
    public int getGlTextureId() {
        return glTextureId >= 0 ? glTextureId : fallback == null ? 0 : manager.loadTexture(fallback);
    }
}
