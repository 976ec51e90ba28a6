package unnamed;

/**
 * A timing whose progress runs linearly from 0 to 1 over its duration; it ends on 1 unless told
 * otherwise.
 */
public class EmoteAnimation extends AbstractEmoteTiming {
    public EmoteAnimation(long duration) {
        this(duration, 1.0F);
    }

    public EmoteAnimation(long duration, float endValue) {
        super(duration, endValue);
    }

    @Override
    protected float computeProgress() {
        return Math.max(0.0F, Math.min(1.0F, 1.0F - (float) remainingTime() / duration));
    }
}
