package unnamed;

class TextureEntry
implements AnimatedTextureSource {
    final ResourceLocation location;
    final String path;
    final TextureMetadata metadata;
    final TextureStore manager;

    TextureEntry(TextureStore manager, String path, TextureMetadata metadata) {
        this.manager = manager;
        this.path = path;
        this.metadata = metadata;
        // The location combines the entry's path with the metadata's path.
        this.location = new ResourceLocation(path, metadata.getPath());
    }

    /**
     * The registry is queried on every call. A location with no texture registered yields 0 frames
     * here and default animation data below, instead of failing.
     */
    @Override
    public int getFrameCount() {
        LoadedTexture abstracttexture = (LoadedTexture) this.manager.textureRegistry.getObject(this.location);
        if (abstracttexture == null) {
            return 0;
        }
        return abstracttexture.getFrameCount();
    }

    public AnimationData getAnimationData() {
        LoadedTexture abstracttexture = (LoadedTexture) this.manager.textureRegistry.getObject(this.location);
        if (abstracttexture == null) {
            return TextureStore.DEFAULT_ANIMATION_DATA;
        }
        return abstracttexture.getAnimationData();
    }

    @Override
    public Object getData() {
        return this.getAnimationData();
    }
}
