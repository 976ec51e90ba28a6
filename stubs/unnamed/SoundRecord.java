// Stand-in for the game engine's sound handler and a non-positioned sound it plays; the handler keeps
// the last played sounds.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundRecord {
    public final ResourceLocation location;
    public final float pitch;

    private SoundRecord(ResourceLocation location, float pitch) {
        this.location = location;
        this.pitch = pitch;
    }

    public static SoundRecord create(ResourceLocation location, float pitch) {
        return new SoundRecord(location, pitch);
    }

    public static class Handler {
        public final List<SoundRecord> played = new ArrayList<>();

        public void playSound(SoundRecord sound) {
            played.add(sound);
        }
    }
}
