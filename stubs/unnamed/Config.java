// Stand-in for the texture patch's Config: the resource packs in use and their names.
package unnamed;

import java.util.List;

public class Config {
    public static List<ResourcePack> getResourcePacks() {
        return Minecraft.getMinecraft().resourcePacks;
    }

    public static boolean isFastRender() {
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
}
