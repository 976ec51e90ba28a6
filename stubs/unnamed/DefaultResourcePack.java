// Stand-in for the game engine's default pack: the client's own resources on the classpath (pack.mcmeta,
// pack.png and assets/minecraft/...).
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

public class DefaultResourcePack extends AbstractResourcePack {
    public DefaultResourcePack() {
        super(null);
    }

    @Override
    protected InputStream getInputStreamByName(String name) throws IOException {
        // Only the classpath is searched here; the game's default pack first looks in its
        // downloaded asset files.
        InputStream in = DefaultResourcePack.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }

    @Override
    protected boolean hasResourceName(String name) {
        return DefaultResourcePack.class.getClassLoader().getResource(name) != null;
    }

    @Override
    public Set<String> getResourceDomains() {
        return Collections.singleton("minecraft");
    }

    @Override
    public String getPackName() {
        return "Default";
    }
}
