/*
 * Raises both arms overhead over a 2000 ms emote: a 250 ms raise, a hold, then a 250 ms lowering
 * in the final quarter-second, with fireEmote setting the arm angles from a 0 to 1 factor.
 */
package unnamed;

public class HandsUpEmote extends AbstractEmote {
    private final EmoteAnimation raiseAnimation = new EmoteAnimation(250L);
    private final EmoteAnimation lowerAnimation = new EmoteAnimation(250L);

    public HandsUpEmote() {
        super("Hands Up", new EmoteAnimation(2000L));

        setId(5);
        // The raise starts at construction, not on the first frame drawn.
        raiseAnimation.startEmote();
    }

    @Override
    public void fireEmote(AbstractClientPlayer abstractClientPlayer, ModelBiped model, float partialTicks) {
        // A factor of 1 is fully raised: -180 degrees pitch and 15 degrees outward roll; 0.5 gives
        // -90 degrees, arms straight forward.
        float currentRotation = 1.0F;
        if (raiseAnimation.getElapsedTime() < raiseAnimation.getDuration()) {
            currentRotation = raiseAnimation.getCurrentValue();
        } else if (timing.getDuration() - lowerAnimation.getDuration() <= timing.getElapsedTime()) {
            if (!lowerAnimation.hasStarted()) {
                lowerAnimation.startEmote();
            }
            currentRotation = 1.0F - lowerAnimation.getCurrentValue();
        }
        model.rightArm.rotateAngleX = (float)Math.toRadians(-180.0F * currentRotation);
        model.leftArm.rotateAngleX = (float)Math.toRadians(-180.0F * currentRotation);
        model.leftArm.rotateAngleZ = (float)Math.toRadians(-15.0F * currentRotation);
        model.rightArm.rotateAngleZ = (float)Math.toRadians(15.0F * currentRotation);
    }

    @Override
    public void tick(AbstractClientPlayer abstractClientPlayer, float partialTicks) {}
}
