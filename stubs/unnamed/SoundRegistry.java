// Stand-in for the game engine's sound registry: the sound events by location.
package unnamed;

import java.util.HashMap;

public class SoundRegistry extends HashMap<ResourceLocation, WeightedRandomPicker> {
    public void register(WeightedRandomPicker event) {
        put(event.getLocation(), event);
    }
}
