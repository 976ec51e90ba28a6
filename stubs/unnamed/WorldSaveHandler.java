// Stand-in for the game engine's save handler: a world folder with level.dat (world info), the chunk files
// and session.lock; a newer lock written by another instance makes checkSessionLock() fail.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stamps session.lock with its creation time and keeps world info, with any player tag, under Data
 * in level.dat.
 */
public class WorldSaveHandler implements ProfileStore, ProfileDataHandler {
    private final File dir;
    private final long lockTime = System.currentTimeMillis();

    public WorldSaveHandler(File dir) {
        this.dir = dir;
        dir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, "session.lock")))) {
            out.writeLong(lockTime);
        } catch (IOException e) {
            throw new RuntimeException("Failed to check session lock, aborting", e);
        }
    }

    @Override
    public ProfileOptions getOptions() {
        try {
            File file = new File(dir, "level.dat");
            // Unlike Minecraft, there is no fallback to level.dat_old; a missing or unreadable
            // file gives null.
            return file.exists() ? ProfileOptions.fromNbt(ServerFileIO.decompress(Files.readAllBytes(file.toPath())).getCompound("Data")) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void checkSessionLock() throws ProfileStoreException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(new File(dir, "session.lock")))) {
            if (in.readLong() != lockTime) throw new ProfileStoreException("The save is being accessed from another location, aborting");
        } catch (IOException e) {
            throw new ProfileStoreException("Failed to check session lock, aborting");
        }
    }

    @Override
    public Interactive lookup(ProfileSource source) {
        return new ChunkFileLoader(new File(dir, "chunks"), this);
    }

    @Override
    public void write(ProfileOptions options, ProfileData data) {
        ProfileValue root = new ProfileValue(), tag = options.toNbt();
        if (data != null) tag.setTag("Player", data);
        root.setTag("Data", tag);
        try {
            // Overwrites level.dat directly, unlike Minecraft, which writes level.dat_new and
            // keeps level.dat_old.
            Files.write(new File(dir, "level.dat").toPath(), ServerFileIO.compress(root));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void write(ProfileOptions options) {
        write(options, null);
    }

    @Override
    public ProfileDataHandler getDataHandler() {
        return this;
    }

    @Override
    public void reset() {
    }

    @Override
    public File getDirectory() {
        return dir;
    }

    @Override
    public File getFile(String name) {
        return new File(dir, "data/" + name + ".dat");
    }

    @Override
    public String getName() {
        return dir.getName();
    }
}
