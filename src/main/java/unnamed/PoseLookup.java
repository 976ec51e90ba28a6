package unnamed;

/**
 * The biped's parts by index: head, body, right arm, left arm, right leg, left leg.
 */
public class PoseLookup {
    public static PartAnimator lookup(ModelBiped model, int index) {
        ModelPart[] parts = {model.head, model.body, model.rightArm, model.leftArm, model.rightLeg, model.leftLeg};
        return index < 0 || index >= parts.length ? null : new PartAnimator(parts[index], parts[index].rotateAngleX);
    }
}
