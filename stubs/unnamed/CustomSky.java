// Stand-in for the texture patch's CustomSky: only an update on a resource reload, and the two path resolvers the
// random mob skins use (textures/entity/X.png lies at optifine/mob/X.png; variant N at optifine/mob/XN.png).
package unnamed;

public class CustomSky {
    public static void update() {
    }

    public static ResourceLocation resolve(ResourceLocation location) {
        String path = location.getResourcePath();
        return path.startsWith("textures/entity/") && path.endsWith(".png")
                ? new ResourceLocation(location.getResourceDomain(), "optifine/mob/" + path.substring(16)) : null;
    }

    public static ResourceLocation resolveFrame(ResourceLocation location, int index) {
        String path = location.getResourcePath();
        return path.endsWith(".png")
                ? new ResourceLocation(location.getResourceDomain(), path.substring(0, path.length() - 4) + index + ".png") : null;
    }
}
