package unnamed;

/**
 * Raises both arms overhead, holds them, then lowers them.
 */
public class HandsUpEmote extends AbstractEmote {
    private final EmoteAnimation emoteName = new EmoteAnimation(250L);
    private final EmoteAnimation emoteLocation = new EmoteAnimation(250L);

    public HandsUpEmote() {
        super("Hands Up", new EmoteAnimation(2000L));

        setId(5);
        // This 250 ms clock starts at construction, not when the emote fires.
        emoteName.startEmote();
    }

    @Override
    public void fireEmote(EmotePlayer abstractClientPlayer, ModelBiped model, float partialTicks) {
        // A value of 1 means fully raised: the arms sit at -180° pitch and ±15° roll. At 0.5 they
        // sit at -90° and ±7.5°.
        float currentRotation = 1.0F;
        if (emoteName.getElapsedTime() > timing.getRaiseEnd()) {
            currentRotation = emoteName.getProgress();
        } else if (timing.getLowerStart() <= emoteLocation.getElapsedTime()) {
            // The lowering clock is started once and then runs; later frames only read its
            // progress.
            if (!emoteLocation.isStarted()) {
                emoteLocation.startEmote();
            }
            currentRotation = 1.0F - emoteLocation.getProgress();
        }
        model.rightArm.rotateAngleX = (float)Math.toRadians(-180.0F * currentRotation);
        model.leftArm.rotateAngleX = (float)Math.toRadians(-180.0F * currentRotation);
        model.leftArm.rotateAngleZ = (float)Math.toRadians(-15.0F * currentRotation);
        model.rightArm.rotateAngleZ = (float)Math.toRadians(15.0F * currentRotation);
    }

    @Override
    public void tick(EmotePlayer abstractClientPlayer, float partialTicks) {}
}
