package unnamed;

/**
 * Eases in and out (smoothstep); open once it has run its full time towards 1.
 */
public class SmoothAnimation extends EmoteAnimation {
    public SmoothAnimation(long duration) {
        super(duration);
    }

    @Override
    protected float computeProgress() {
        float progress = super.computeProgress();
        return progress * progress * (3.0F - 2.0F * progress);
    }

    public boolean isOpen() {
        return isReversed() && isComplete();
    }
}
