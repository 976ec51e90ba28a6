/*
 * Holds weighted sound entries and picks one at random in proportion to its weight, then scales
 * the result's pitch and volume by this picker's own factors. Its total weight is the sum of its
 * children's, so a picker can be added as an entry of another picker, and pickAny simply delegates
 * to pick.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WeightedRandomPicker implements SoundSourceEntry {
    /**
     * Filled only through add; the order of entries decides which one each random draw lands on.
     */
    private final List entries = Lists.newArrayList();
    private final Random random = new Random();
    private final ResourceLocation location;
    private final SoundCategory category;
    private double pitchScale;
    private double volumeScale;

    public WeightedRandomPicker(ResourceLocation location, double pitchScale, double volumeScale, SoundCategory category) {
        this.location = location;
        this.volumeScale = volumeScale;
        this.pitchScale = pitchScale;
        this.category = category;
    }

    @Override
    public int getTotalWeight() {
        int total = 0;
        for (SoundSourceEntry entry : (List<SoundSourceEntry>) entries) {
            total += entry.getTotalWeight();
        }
        return total;
    }

    // Picks an entry with probability proportional to its weight and scales the result
    public TextureEntry2 pick() {
        int total = getTotalWeight();
        // With no entries or a zero total, nextInt would throw on a bound of zero, so the missing
        // sound is returned instead.
        if (!entries.isEmpty() && total != 0) {
            int draw = random.nextInt(total);
            SoundSourceEntry soundsourceentry;

            for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
                soundsourceentry = (SoundSourceEntry) iterator.next();
                // Subtracting weights walks the cumulative ranges: with weights 3 and 5 (total 8),
                // draws 0 to 2 land on the first entry and draws 3 to 7 on the second.
                draw -= soundsourceentry.getTotalWeight();

                if (draw < 0) {
                    TextureEntry2 picked = (TextureEntry2) soundsourceentry.pickAny();
                    // The pick's pitch and volume are multiplied by this picker's scales, for example 4
                    // with pitchScale 0.5 gives 2.
                    picked.setPitch(picked.getPitch() * this.pitchScale);
                    picked.setVolume(picked.getVolume() * this.volumeScale);
                    return picked;
                }
            }

            return NoSelection.MISSING_SOUND;
        } else {
            return NoSelection.MISSING_SOUND;
        }
    }

    public void add(SoundSourceEntry entry) {
        entries.add(entry);
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public SoundCategory getCategory() {
        return category;
    }

    @Override
    public Object pickAny() {
        return pick();
    }
}
