/*
 * Animates a looping floss on a biped model each time fireEmote runs. A toggle animation sways
 * body, head and legs and flips the lean each time it completes. Paired pow and cos animations
 * swing the arms. They start once the toggle reaches 0.5, then restart on each completion and step
 * the arm side forward, right, backward, left. The five state fields carry the cycle between
 * calls.
 */
package unnamed;

public class FlossEmote extends AbstractEmote {

    /**
     * Pow drives the arm sweep in the forward and backward phases, and cos drives the arm X swing
     * and the right and left phases; both always restart together, so they stay in step.
     */
    private PowAnimation powAnimation = new PowAnimation(375);
    private CosAnimation cosAnimation = new CosAnimation(375);
    private CosAnimation toggleAnimation = new CosAnimation(250);

    boolean leanReversed = false;
    private Side side;

    public static float bodyFloat1;
    public static float bodyFloat2;
    public static float bodyFloat3;
    public static float bodyFloat4;
    public static float bodyFloat5;
    public static float bodyFloat6;


    /**
     * Starting the toggle here lets its value reach the 0.5 threshold that fireEmote waits on
     * before starting the arm animations.
     */
    public FlossEmote() {
        super("Floss",new EmoteAnimation(7500));
        setId(1);
        toggleAnimation.startEmote();
        side = Side.FORWARD;
    }
    @Override
    public void tick(AbstractClientPlayer abstractClientPlayer, float partialTicks) {

    }

    @Override
    public void fireEmote(AbstractClientPlayer abstractClientPlayer, ModelBiped modelBiped, float partialTicks) {
        EmoteHandler.hasRanFlossBefore = true;
        // Check if the swing animation has started
        if(!powAnimation.hasStarted()) {

            // Wait until the toggle animation is halfway done
            if (toggleAnimation.getCurrentValue() >= 0.5) {

                // Start the animation
                powAnimation.startEmote();
                cosAnimation.startEmote();
            }
        }else{

            // Check if the animation is complete
            if(powAnimation.isComplete()){

                // Start the animation
                powAnimation.startEmote();
                // Each pow completion restarts both arm animations and advances the side, so each
                // side lasts one pow cycle.
                cosAnimation.startEmote();

                // Advance to the next side
                side = nextSide();
            }
        }

        // Check if the toggle animation is complete
        if(toggleAnimation.isComplete()){

            // Flip the lean
            leanReversed = !leanReversed;

            // Start the animation
            toggleAnimation.startEmote();
        }

        // Get the animation values
        float progress = powAnimation.getCurrentValue();
        float squareProgress = cosAnimation.getCurrentValue();

        // Set the arm rotations
        modelBiped.rightArm.rotateAngleX = (float) Math.toRadians((side == Side.RIGHT ? 45 : -45) * squareProgress);
        // The arm matching the current side swings +45 degrees times the cos value and the other
        // arm −45; in the forward and backward phases both get −45, so a cos value of 0.5 gives
        // −22.5.
        modelBiped.leftArm.rotateAngleX = (float) Math.toRadians((side == Side.LEFT ? 45 : -45) * squareProgress);

        // Vertical movement configuration
        float maxVerticalAmplitude = 150; // Full vertical swing range in degrees
        // The midpoint of 75 centres the sweep: in the forward phase, a progress of 0 gives −75
        // degrees and 1 gives +75, and the backward phase runs the reverse.
        float midpoint = maxVerticalAmplitude / 2;

        // Animate based on the current side
        switch (side) {
            case FORWARD -> {
                modelBiped.rightArm.rotateAngleZ = (float) Math.toRadians((maxVerticalAmplitude * progress) - midpoint);
                modelBiped.leftArm.rotateAngleZ = (float) Math.toRadians((maxVerticalAmplitude * progress) - midpoint);
            }
            // The right phase eases from +75 degrees down to 0 as the cos value goes from 0 to 1;
            // the left phase mirrors this from −75 to 0.
            case RIGHT -> {
                modelBiped.rightArm.rotateAngleZ = (float) Math.toRadians((midpoint) - (midpoint * squareProgress));
                modelBiped.leftArm.rotateAngleZ = (float) Math.toRadians((midpoint) - (midpoint * squareProgress));
            }
            case BACKWARD -> {
                modelBiped.rightArm.rotateAngleZ = (float) Math.toRadians(-(maxVerticalAmplitude * progress) + midpoint);
                modelBiped.leftArm.rotateAngleZ = (float) Math.toRadians(-(maxVerticalAmplitude * progress) + midpoint);
            }
            case LEFT -> {
                modelBiped.rightArm.rotateAngleZ = (float) Math.toRadians(-(midpoint) + (midpoint * squareProgress));
                modelBiped.leftArm.rotateAngleZ = (float) Math.toRadians(-(midpoint) + (midpoint * squareProgress));
            }
        }

        // Animate the body
        float scale = 15.0F;
        // The variable now holds the toggle value, so the lean grows from 0 to 15 degrees over
        // each toggle cycle; at 0.5 the body sits at ±7.5 degrees and the legs shift ±0.1.
        squareProgress = toggleAnimation.getCurrentValue();
        if (leanReversed) {
            modelBiped.body.rotateAngleZ = (float) Math.toRadians(-scale * squareProgress);
            modelBiped.head.rotateAngleZ = (float) Math.toRadians(scale * squareProgress);
            modelBiped.rightLeg.rotateAngleZ = (float) Math.toRadians(scale * squareProgress);
            modelBiped.leftLeg.rotateAngleZ = (float) Math.toRadians(scale * squareProgress);

            modelBiped.leftLeg.offsetX = 0.2F * squareProgress;
            modelBiped.rightLeg.offsetX = 0.2F * squareProgress;
        } else {
            modelBiped.body.rotateAngleZ = (float) Math.toRadians(scale * squareProgress);
            modelBiped.head.rotateAngleZ = (float) Math.toRadians(-scale * squareProgress);
            modelBiped.rightLeg.rotateAngleZ = (float) Math.toRadians(-scale * squareProgress);
            modelBiped.leftLeg.rotateAngleZ = (float) Math.toRadians(-scale * squareProgress);

            modelBiped.leftLeg.offsetX = -0.2F * squareProgress;
            modelBiped.rightLeg.offsetX = -0.2F * squareProgress;
        }
    }

    /**
     * The side cycles forward, right, backward, left and back to forward; the default branch maps
     * forward to right.
     */
    private Side nextSide(){
        return switch (side){
            case RIGHT -> Side.BACKWARD;
            case BACKWARD -> Side.LEFT;
            case LEFT -> Side.FORWARD;
            default -> Side.RIGHT;
        };
    }
}
