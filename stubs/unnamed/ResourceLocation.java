// Stand-in for the game engine's resource location: a "domain:path" name for an asset.
package unnamed;

public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path) {
        this.resourceDomain = domain;
        this.resourcePath = path;
    }

    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        this.resourceDomain = colon < 0 ? "minecraft" : name.substring(0, colon);
        this.resourcePath = colon < 0 ? name : name.substring(colon + 1);
    }

    public String getResourceDomain() {
        return resourceDomain;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the joined strings, so ("a:b", "c") equals ("a", "b:c"), whereas the game's
        // class compares domain and path separately.
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
