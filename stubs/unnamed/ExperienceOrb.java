// Stand-in for the game engine's experience orb: its value picks the icon, its age drives the colour pulse,
// and it glows at full brightness.
package unnamed;

public class ExperienceOrb extends Entity {
    public int age;
    private final int value;

    public ExperienceOrb(World world, int value) {
        super(world);
        this.value = value;
        width = height = 0.5F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        ++age;
    }

    /** Bigger orbs take later icons: one icon further for each doubling of the value, at most 10. */
    public int getTextureIndex() {
        return Math.min(10, 31 - Integer.numberOfLeadingZeros(Math.max(1, value)));
    }

    /** The packed light value (sky light above the block light): full brightness. */
    public int getBrightness(float partialTicks) {
        return 0xF000F0;
    }
}
