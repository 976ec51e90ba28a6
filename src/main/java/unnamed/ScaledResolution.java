/*
 * Picks the largest whole GUI scale that keeps the screen at least 320 by 240, capped by the
 * guiScale setting, then stores the scaled sizes.
 */
package unnamed;

public class ScaledResolution {

    private int scaledWidth;
    private int scaledHeight;
    private double scaledWidthD;
    private double scaledHeightD;
    private int scaleFactor;

    public ScaledResolution(final Minecraft mc, final int width, final int height) {
        scaledWidth = width;
        scaledHeight = height;
        scaleFactor = 1;
        boolean unicode = mc.isUnicode();
        int maxScale = mc.gameSettings.guiScale;

        // A setting of 0 lifts the cap, so only the 320x240 minimum limits the loop.
        if (maxScale == 0) maxScale = 1000;

        // For 1920x1080 uncapped, 1080/5 = 216 < 240, so the factor stops at 4.
        while (scaleFactor < maxScale && scaledWidth / (scaleFactor + 1) >= 320 && scaledHeight / (scaleFactor + 1) >= 240) {
            ++scaleFactor;
        }

        // In Unicode mode odd factors above 1 drop by one, e.g. 3 becomes 2.
        if (unicode && scaleFactor % 2 != 0 && scaleFactor != 1) {
            --scaleFactor;
        }

        // Double sizes keep fractions; int sizes are floored, so 1366/4 gives 341.5 and 341.
        scaledWidthD = (double) scaledWidth / scaleFactor;
        scaledHeightD = (double) scaledHeight / scaleFactor;
        scaledWidth = MathHelper.floor(scaledWidthD);
        scaledHeight = MathHelper.floor(scaledHeightD);
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }

    public double getScaledWidthD() {
        return scaledWidthD;
    }

    public double getScaledHeightD() {
        return scaledHeightD;
    }

    public int getScaleFactor() {
        return scaleFactor;
    }
}
