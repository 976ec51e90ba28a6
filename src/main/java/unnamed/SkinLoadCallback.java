package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;

class SkinLoadCallback implements TextureListener {

    final SkinImageBuffer chained;
    final SkinAvailableCallback cache;
    final ResourceLocation textureLocation;
    final MinecraftProfileTexture.Type textureType;
    final SkinManager texture;

    SkinLoadCallback(SkinManager texture, SkinImageBuffer chained, SkinAvailableCallback cache, MinecraftProfileTexture.Type type, ResourceLocation resourcelocation) {
        this.texture = texture;
        this.chained = chained;
        this.cache = cache;
        this.textureType = type;
        this.textureLocation = resourcelocation;
    }

    @Override
    public BufferedImage processImage(BufferedImage background) {
        // A null chained buffer leaves the image unchanged; otherwise its result replaces the
        // input.
        if (this.chained != null) {
            background = this.chained.processImage(background);
        }

        return background;
    }

    @Override
    public void finish() {
        // The chained buffer finishes before the cache hears the skin is available, so its finish
        // work is done first.
        if (this.chained != null) {
            this.chained.finish();
        }

        if (this.cache != null) {
            this.cache.skinAvailable(this.textureType, this.textureLocation);
        }
    }
}
