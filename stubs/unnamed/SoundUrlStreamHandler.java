// Stand-in for the game engine's "mcsounddomain" URL handler: opens the sound file through the resource manager.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class SoundUrlStreamHandler extends URLStreamHandler {
    private final ResourceLocation location;

    public SoundUrlStreamHandler(ResourceLocation location) {
        this.location = location;
    }

    @Override
    protected URLConnection openConnection(URL url) {
        return new URLConnection(url) {
            @Override
            public void connect() {
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return Minecraft.getMinecraft().getResourceManager().getResource(location).getInputStream();
            }
        };
    }
}
