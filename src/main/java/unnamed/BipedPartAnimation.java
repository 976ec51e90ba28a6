package unnamed;

public class BipedPartAnimation {
    private int index = 0;
    private float speed = 0;
    private PartAnimator animator = null;

    /**
     * animator must be non-null, because animate calls it unconditionally.
     */
    public BipedPartAnimation(int index, float speed, PartAnimator animator) {
        this.index = index;
        this.speed = speed;
        this.animator = animator;
    }

    public PartAnimator getAnimator() {
        return animator;
    }

    public void animate(ModelBiped modelBiped, float weight) {
        // Applies the biped part at this index, then advances the animator scaled by speed
        PartAnimator part = PoseLookup.lookup(modelBiped, index);
        // An index with no matching part yields null; that part is skipped, but the animator still
        // advances.
        if (part != null) {
            part.apply(weight);
        }
        animator.animate(weight * speed);
    }
}
