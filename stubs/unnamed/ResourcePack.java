// Stand-in for the game engine's resource pack: a named source of assets.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResourcePack {
    InputStream getResourceAsStream(ResourceLocation location) throws IOException;

    String getName();
}
