/*
 * A 150×20 slider button that edits a float game setting through its normalized 0–1 position.
 * Pressing inside the button sets the value from the mouse x and starts dragging. While dragging
 * is true, mouseDragged keeps updating the setting, and it draws the two-piece knob whenever the
 * button is visible. mouseReleased stops dragging. Each update writes the denormalized value to
 * the game settings and refreshes the label from them.
 */
package unnamed;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class OptionSlider extends ButtonWidget2 {

	private float sliderValue;
	public boolean dragging;
	private SettingOption option;
    private final float minValue, maxValue;

    public OptionSlider(int id, int x, int y, SettingOption option) {
        this(id, x, y, option, 0, 1);
    }

    public OptionSlider(int id, int x, int y, SettingOption option, float minValue, float maxValue) {
    	super(id, x, y, 150, 20, "");
        this.sliderValue = 1.0F;
        this.option = option;
        this.minValue = minValue;
        this.maxValue = maxValue;

        Minecraft mc = Minecraft.getMinecraft();
        this.sliderValue = option.normalizeValue(mc.gameSettings.getOptionFloatValue(option));
        this.displayString = mc.gameSettings.getOptionDisplayString(option);
    }
    
    @Override
    public int	getHoverState(boolean mouseOver) {
    	return 0;
    }
    
    @Override
    protected void mouseDragged(Minecraft mc, int x, int y) {
    	if (this.visible) {
    		if (this.dragging) {
    			// Get the true value of the setting
                this.sliderValue = (float)(x - (this.xPosition + 4)) / (float)(this.width - 8);
                if (this.sliderValue < 0.0F) {
                    this.sliderValue = 0.0F;
                }

                if (this.sliderValue > 1.0F) {
                    this.sliderValue = 1.0F;
                }
                float trueValue = option.denormalizeValue(this.sliderValue);
                mc.gameSettings.setOptionFloatValue(this.option, trueValue);
                
                // Re-derives the position from the denormalized value, so the knob follows that
                // round trip rather than the raw mouse fraction.
                this.sliderValue = option.normalizeValue(trueValue);
                this.displayString = mc.gameSettings.getOptionDisplayString(this.option);
            }

            GL11.glColor4f(1f, 1f, 1f, 1f);
            // The knob is two 4-pixel-wide strips drawn side by side, starting at xPosition +
            // (int)(sliderValue × 142) for the default width, for example +71 at 0.5.
            this.drawTexturedRect(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)), this.yPosition, 0, 66, 4, 20);
            this.drawTexturedRect(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)) + 4, this.yPosition, 196, 66, 4, 20);
        }
    }
    
    @Override
    public boolean mousePressed(Minecraft mc, int x, int y) {
        if (super.mousePressed(mc, x, y)) {
            this.sliderValue = (float)(x - (this.xPosition + 4)) / (float)(this.width - 8);
            if (this.sliderValue < 0.0F) {
                this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F) {
                this.sliderValue = 1.0F;
            }

            mc.gameSettings.setOptionFloatValue(this.option, option.denormalizeValue(this.sliderValue));
            this.displayString = mc.gameSettings.getOptionDisplayString(this.option);
            this.dragging = true;

            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void mouseReleased(int x, int y) {
        this.dragging = false;

        Minecraft mc = Minecraft.getMinecraft();
        GameSettings settings = mc.gameSettings;

        // framerate limit at zero switches to vsync
        float trueValue = option.denormalizeValue(this.sliderValue);
        // This is checked only on release, so dragging through zero does not toggle vsync. When it
        // applies, the limit is set to 260 and vsync is switched on in both the settings and the
        // display.
        if (option == SettingOption.FRAMERATE_LIMIT && trueValue <= 0) {
            settings.enableVsync = true;
            settings.framerateLimit = 260;
            Display.setVSyncEnabled(true);
        }
    }

}
