// Stand-in for the game engine's zip resource pack: the zip is opened on first use and closed by close().
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileResourcePack extends AbstractResourcePack implements Closeable {
    private ZipFile zip;

    public FileResourcePack(File zipFile) {
        super(zipFile);
    }

    private synchronized ZipFile getZip() throws IOException {
        if (zip == null) {
            zip = new ZipFile(file);
        }
        return zip;
    }

    @Override
    protected InputStream getInputStreamByName(String name) throws IOException {
        ZipEntry entry = getZip().getEntry(name);
        if (entry == null) {
            throw new FileNotFoundException(file + ":" + name);
        }
        return getZip().getInputStream(entry);
    }

    @Override
    protected boolean hasResourceName(String name) {
        try {
            return getZip().getEntry(name) != null;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public Set<String> getResourceDomains() {
        Set<String> domains = new TreeSet<>();
        try {
            for (ZipEntry entry : Collections.list(getZip().entries())) {
                String[] parts = entry.getName().split("/");
                if (parts.length > 2 && parts[0].equals("assets")) {
                    domains.add(parts[1]);
                }
            }
        } catch (IOException e) {
            // an unreadable zip has no domains
        }
        return domains;
    }

    @Override
    public synchronized void close() throws IOException {
        if (zip != null) {
            zip.close();
            zip = null;
        }
    }
}
