// Stand-in for the game engine's skin callback: told when a profile texture is ready under a location.
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public interface SkinAvailableCallback {
    void skinAvailable(MinecraftProfileTexture.Type type, ResourceLocation location);
}
