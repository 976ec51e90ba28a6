/*
 * Pairs an optional chained image buffer with an optional availability callback, so a texture load
 * can drive both. Images pass through the buffer when one is present. On finish, the buffer
 * finishes first, and then the callback receives the texture type and location fixed at
 * construction.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;

class SkinLoadCallback implements TextureListener {

    final SkinImageBuffer chained;
    final SkinAvailableCallback callback;
    final ResourceLocation textureLocation;
    final MinecraftProfileTexture.Type textureType;
    final SkinManager skinManager;

    SkinLoadCallback(SkinManager skinManager, SkinImageBuffer chained, SkinAvailableCallback callback, MinecraftProfileTexture.Type type, ResourceLocation textureLocation) {
        this.skinManager = skinManager;
        this.chained = chained;
        this.callback = callback;
        this.textureType = type;
        this.textureLocation = textureLocation;
    }

    @Override
    public BufferedImage processImage(BufferedImage image) {
        // A null chained buffer leaves the image unchanged.
        if (this.chained != null) {
            image = this.chained.processImage(image);
        }

        return image;
    }

    @Override
    public void finish() {
        // The chained buffer finishes before the callback hears the skin is available, so its finish
        // work is done first.
        if (this.chained != null) {
            this.chained.finish();
        }

        // Each field may be null and is skipped on its own.
        if (this.callback != null) {
            this.callback.skinAvailable(this.textureType, this.textureLocation);
        }
    }
}
