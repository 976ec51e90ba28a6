// Stand-in for the game engine's sounds.json entry: the event's category, replace flag and sounds.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundEntry {
    final List<SoundDefinition> sounds = new ArrayList<>();
    boolean replace;
    SoundCategory category = SoundCategory.MASTER;

    public List<SoundDefinition> getSounds() {
        return sounds;
    }

    public boolean shouldReplace() {
        return replace;
    }

    public SoundCategory getCategory() {
        return category;
    }
}
