// Stand-in for the game engine's pack file filter: zip files, and folders holding a pack.mcmeta.
package unnamed;

import java.io.File;
import java.io.FileFilter;

public class PackFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".zip") || file.isDirectory() && new File(file, "pack.mcmeta").isFile();
    }
}
