// Stand-in for the game engine's world info (level.dat): seed, spawn and time.
package unnamed;

public class ProfileOptions {
    public long seed;
    public int spawnX, spawnY = 64, spawnZ;
    public long worldTime;

    public ProfileOptions(long seed) {
        this.seed = seed;
    }

    /**
     * Only these five keys are written, where the game's level.dat data also holds the level name,
     * game type and more.
     */
    public ProfileValue toNbt() {
        ProfileValue tag = new ProfileValue();
        tag.setLong("RandomSeed", seed);
        tag.setInteger("SpawnX", spawnX);
        tag.setInteger("SpawnY", spawnY);
        tag.setInteger("SpawnZ", spawnZ);
        tag.setLong("Time", worldTime);
        return tag;
    }

    public static ProfileOptions fromNbt(ProfileValue tag) {
        ProfileOptions options = new ProfileOptions(tag.getLong("RandomSeed"));
        options.spawnX = tag.getInteger("SpawnX");
        options.spawnY = tag.getInteger("SpawnY");
        options.spawnZ = tag.getInteger("SpawnZ");
        options.worldTime = tag.getLong("Time");
        return options;
    }
}
