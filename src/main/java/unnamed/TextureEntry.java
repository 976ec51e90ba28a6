package unnamed;

class TextureEntry
implements SoundSourceEntry {
    final ResourceLocation location;
    final String path;
    final SoundDefinition metadata;
    final NoSelection manager;

    TextureEntry(NoSelection manager, String path, SoundDefinition metadata) {
        this.manager = manager;
        this.path = path;
        this.metadata = metadata;
        // The location combines the entry's path with the metadata's path.
        this.location = new ResourceLocation(path, metadata.getName());
    }

    /**
     * The registry is queried on every call. A location with no sound registered yields a weight of 0
     * here and the missing sound below, instead of failing.
     */
    @Override
    public int getTotalWeight() {
        WeightedRandomPicker picker = this.manager.soundRegistry.get(this.location);
        if (picker == null) {
            return 0;
        }
        return picker.getTotalWeight();
    }

    public TextureEntry2 pick() {
        WeightedRandomPicker picker = this.manager.soundRegistry.get(this.location);
        if (picker == null) {
            return NoSelection.MISSING_SOUND;
        }
        return picker.pick();
    }

    @Override
    public Object pickAny() {
        return this.pick();
    }
}
