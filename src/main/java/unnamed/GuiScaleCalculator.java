/*
 * Picks the largest GUI scale factor whose scaled screen is still at least 320x240, capped by the
 * guiScale setting. Unicode fonts then force an even factor above 1. The scaled sizes are computed
 * once in the constructor and read back through the getters.
 */
package unnamed;

public class GuiScaleCalculator
{

  private int scaledWidth;
  private int scaledHeight;
  private double scaledWidthD;
  private double scaledHeightD;
  private int scaleFactor;

  public GuiScaleCalculator(Minecraft mc)
  {
    this(mc, mc.displayWidth, mc.displayHeight);
  }

  public GuiScaleCalculator(Minecraft mc, int width, int height)
  {
    this.scaledWidth = width;
    this.scaledHeight = height;
    this.scaleFactor = 1;

    boolean unicode = mc.isUnicode();

    int maxScale = mc.gameSettings.guiScale;

    // 0 means automatic
    if (maxScale == 0)
    {
      // 1000 acts as no cap, so the loop stops only at the 320x240 limit.
      maxScale = 1000;
    }

    // For example, 1366x768 in auto mode reaches 3 (455x256) and stops because 4 would give a
    // height of 192.
    while (this.scaleFactor < maxScale && this.scaledWidth / (this.scaleFactor + 1) >= 320
        && this.scaledHeight / (this.scaleFactor + 1) >= 240)
    {
      ++this.scaleFactor;
    }

    // With unicode on, an odd factor such as 3 drops to 2, while 1 is kept.
    if (unicode && this.scaleFactor % 2 != 0 && this.scaleFactor != 1)
    {
      --this.scaleFactor;
    }

    this.scaledWidthD = (double) this.scaledWidth / (double) this.scaleFactor;
    this.scaledHeightD = (double) this.scaledHeight / (double) this.scaleFactor;
    // Rounding up covers partial pixels, so 1366 / 3 = 455.33 becomes 456.
    this.scaledWidth = MathHelper.ceil(this.scaledWidthD);
    this.scaledHeight = MathHelper.ceil(this.scaledHeightD);
  }

  public int getScaledWidth()
  {
    return this.scaledWidth;
  }

  public int getScaledHeight()
  {
    return this.scaledHeight;
  }

  public double getScaledWidthD()
  {
    return this.scaledWidthD;
  }

  public double getScaledHeightD()
  {
    return this.scaledHeightD;
  }

  public int getScaleFactor()
  {
    return this.scaleFactor;
  }
}
