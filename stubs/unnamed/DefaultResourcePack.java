// Stand-in for the game engine's default pack: the assets on the client's classpath.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DefaultResourcePack implements ResourcePack {
    @Override
    public InputStream getResourceAsStream(ResourceLocation location) throws IOException {
        InputStream in = DefaultResourcePack.class.getClassLoader()
                .getResourceAsStream("assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return in;
    }

    @Override
    public String getName() {
        return "Default";
    }
}
