/*
 * Remaps base progress y through (cos(π(2y−1))+1)/2, so a y of 0 or 1 gives 0 and 0.5 gives 1.
 */
package unnamed;

public class CosAnimation extends EmoteAnimation {
	public CosAnimation(final long duration) {
		super(duration, 0.0f);
	}

	@Override
	protected float computeProgress() {
		final float y = super.computeProgress();
		final float y2 = y * 2.0f - 1.0f;
		return (float)(Math.cos(y2 * 3.141592653589793) + 1.0) / 2.0f;
	}
}
