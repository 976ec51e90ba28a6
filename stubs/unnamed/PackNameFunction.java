// Stand-in for the game engine's pack-name function used when logging a reload.
package unnamed;

import com.google.common.base.Function;

public class PackNameFunction implements Function<ResourcePack, String> {
    public PackNameFunction(MultiResourceManager manager) {
    }

    @Override
    public String apply(ResourcePack pack) {
        return pack.getPackName();
    }
}
