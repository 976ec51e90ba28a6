// Stand-in for the texture patch's Config: the resource packs in use and their names, its log, and the
// resource and texture checks through the host's resource and texture managers.
package unnamed;

import java.io.IOException;
import java.util.List;

public class Config {
    public static List<ResourcePack> getResourcePacks() {
        return Minecraft.getMinecraft().resourcePacks;
    }

    public static boolean isFastRender() {
        // Fixed at false in this stub, while the texture patch's Config reads the fast render
        // option from the game settings.
        return false;
    }

    public static boolean isSortingEnabled() {
        return false;
    }

    public static String getPackNames() {
        StringBuilder names = new StringBuilder(getDefaultResourcePack().getPackName());
        for (ResourcePack pack : getResourcePacks()) {
            names.append(',').append(pack.getPackName());
        }
        return names.toString();
    }

    public static ResourcePack getDefaultResourcePack() {
        return Minecraft.getMinecraft().getDefaultResourcePack();
    }

    public static void log(String message) {
        System.out.println("[Config] " + message);
    }

    public static void warn(String message) {
        System.out.println("[Config] [WARN] " + message);
    }

    public static ResourceManager getResourceManager() {
        return Minecraft.getMinecraft().getResourceManager();
    }

    public static TextureManager getTextureManager() {
        return Minecraft.getMinecraft().getTextureManager();
    }

    public static boolean hasResource(ResourceLocation location) {
        try {
            getResourceManager().getResource(location).getInputStream().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean textureExists(ResourceLocation location) {
        return hasResource(location);
    }

    public static void updateConfig() {
        log("Packs: " + getPackNames());
    }
}
