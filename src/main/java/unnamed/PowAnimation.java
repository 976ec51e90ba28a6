/*
 * Squares the base progress, so motion starts slow: 0.5 becomes 0.25.
 */
package unnamed;

/**
 * Eases in: the progress squared.
 */
public class PowAnimation extends EmoteAnimation {
    public PowAnimation(long duration) {
        super(duration);
    }

    @Override
    protected float computeProgress() {
        float progress = super.computeProgress();
        return progress * progress;
    }
}
