// Stand-in for the mod loader's pack source: the folder or zip named after the mod in the given directory.
package unnamed;

import java.io.File;

public class PackSource {
    private final File file;

    public PackSource(File dir, String modId) {
        this.file = new File(dir, modId);
    }

    public ResourcePack getPack() {
        return file.isDirectory() ? new FolderResourcePack(file) : new FileResourcePack(file);
    }
}
