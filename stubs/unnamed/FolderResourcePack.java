// Stand-in for the game engine's folder resource pack.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.TreeSet;

public class FolderResourcePack extends AbstractResourcePack {
    public FolderResourcePack(File dir) {
        super(dir);
    }

    @Override
    protected InputStream getInputStreamByName(String name) throws IOException {
        return new FileInputStream(new File(file, name));
    }

    @Override
    protected boolean hasResourceName(String name) {
        return new File(file, name).isFile();
    }

    @Override
    public Set<String> getResourceDomains() {
        Set<String> domains = new TreeSet<>();
        File[] dirs = new File(file, "assets").listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            domains.add(dir.getName());
        }
        return domains;
    }
}
