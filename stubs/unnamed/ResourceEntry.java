// Stand-in for the game engine's resource: one asset's stream.
package unnamed;

import java.io.InputStream;

public interface ResourceEntry {
    InputStream getInputStream();
}
