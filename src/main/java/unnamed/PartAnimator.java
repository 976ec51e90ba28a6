package unnamed;

/**
 * Turns one model part about its X axis by an angle that advances as it is animated.
 */
public class PartAnimator {
    private final ModelPart part;
    private float angle;

    public PartAnimator(ModelPart part, float angle) {
        this.part = part;
        this.angle = angle;
    }

    public void apply(float weight) {
        part.rotateAngleX = angle * weight;
    }

    public void animate(float amount) {
        angle += amount;
    }
}
