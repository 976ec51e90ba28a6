/*
 * Draws a horizontal slider for a numeric setting and lets the user drag it to change the value.
 * mouseClicked starts a drag only on a left click over the track. drawAt, called each frame, ends
 * the drag once the button is released; otherwise it maps mouse x onto the setting's range and
 * writes the value back by its type. The knob does not jump: displayedValue eases towards the
 * setting's current value each frame, and the knob is drawn there over a hue-gradient track.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class SettingSlider extends ScaledRegion {

    private Setting setting;
    /**
     * This is the eased value the knob is drawn at; it trails the setting's real value and catches
     * up over several frames.
     */
    private float displayedValue = -1;
    /**
     * Holds the last value computed from the mouse while dragging, after rounding and clamping.
     */
    private float sliderValue;
    /**
     * Set by a left click on the track and cleared by drawAt once button 0 is up, so a drag keeps
     * working after the mouse leaves the track.
     */
    private boolean dragging = false;

    public SettingSlider(Setting setting, float scale) {
        super(scale);
        this.setting = setting;
        this.height = 14;
        // The knob starts at the current value instead of animating in from -1. The raw value is
        // turned into a string and parsed, so one that doesn't print as a number throws
        // NumberFormatException.
        displayedValue = Float.parseFloat(this.setting.getRawValue() + "");
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int sliderWidth = 130,
            x = this.x + 180,
            y = this.y + 4 + this.yOffset;
        // The hit test runs in screen pixels: the track spans x+180 to x+310 and is 6 units tall,
        // all multiplied by scale. The bounds are strict, so the exact edges don't count.
        boolean hovered = mouseX > x * this.scale
                && mouseX < (x + sliderWidth) * this.scale
                && mouseY > y * this.scale
                && mouseY < (y + 6) * this.scale;
        if(mouseButton == 0 && hovered) {
            this.dragging = true;
        }
    }

    @Override
    public void drawAt(int mouseX, int mouseY, float partialTicks) {
        boolean dark = CheatBreaker.getInstance().getGlobalSettings().colorTheme.getRawValue().equals("Dark");
        float sliderLength = 130;
        CheatBreaker.getInstance().fontRenderer.drawString
                (setting.getName().toUpperCase(), x + 10, y + 2, CheatBreaker.getInstance().getThemeManager().getTextColor());
        // The drag ends on the first frame button 0 is up, wherever the mouse is.
        if(this.dragging && !Mouse.isButtonDown(0)) this.dragging = false;
        DrawUtils.drawRect(this.x + 179.5f, this.y + 5.5f, this.x + 180.5f + sliderLength, this.y + 8.5f, 0xCF000000);
        // Each of the 130 one-pixel columns gets hue i/130, giving a full hue sweep across the
        // track.
        for(int i = 0; i < sliderLength; i++) {
            DrawUtils.drawRect(this.x + 180 + i, this.y + 6, this.x + 181 + i, this.y + 8, Color.HSBtoRGB(i / sliderLength, 1, 1));
        }
        float minValue = Float.parseFloat(setting.getMinValue() + "");
        float maxValue = Float.parseFloat(setting.getMaxValue() + "");
        if(dragging) {
            // Mouse x maps linearly onto the range. With min 0, max 1, scale 1 and x 0, a mouse at
            // 245 is 65 pixels into the 130-pixel track, giving 0.5. Positions past either end go
            // out of range and are clamped below.
            this.sliderValue = (float)((minValue + (mouseX - (this.x + 180) * this.scale)
                    * ((maxValue - minValue) / (sliderLength * this.scale))) * 100.0) / 100f;
            if(this.setting.getType().equals(SettingType.INT)) {
                // INT settings snap to the nearest whole number before clamping.
                this.sliderValue = Math.round(this.sliderValue);
            }
            if(this.sliderValue < minValue) {
                this.sliderValue = minValue;
            } else if(this.sliderValue > maxValue) {
                this.sliderValue = maxValue;
            }
            switch (this.setting.getType()) {
                case INT:
                    this.setting.setValue(Integer.parseInt((int) this.sliderValue + ""));
                    break;
                case FLOAT:
                    this.setting.setValue(this.sliderValue);
                    break;
                case DOUBLE:
                    this.setting.setValue(Double.parseDouble(this.sliderValue + ""));
                    break;
                default:
                    break;
            }
        }
        float rawValue = Float.parseFloat(this.setting.getRawValue() + "");
        float delta;
        if(rawValue < this.displayedValue) {
            delta = this.displayedValue - rawValue;
        } else {
            delta = rawValue - this.displayedValue;
        }
        // ease the knob towards the setting's value, faster for larger gaps and scaled by frame rate
        float step = ((maxValue - minValue) / 20 + delta * 8) / (Minecraft.debugFPS + 1);
        // The floor keeps the knob moving when both range and gap are tiny. With range 0..1, a gap
        // of 0.5 and 59 FPS, the step is (0.05 + 4) / 60 ≈ 0.0675 per frame, shrinking as the gap
        // closes.
        if(step < 0.0001) step = 0.0001f;
        float targetValue = Float.parseFloat(this.setting.getRawValue() + "");
        if(this.displayedValue < targetValue) {
            // The knob snaps to the target when one more step would overshoot, so it stops exactly
            // on the value instead of oscillating around it.
            if(this.displayedValue + step <= targetValue) {
                this.displayedValue += step;
            } else {
                this.displayedValue = targetValue;
            }
        } else if(this.displayedValue > targetValue) {
            if(this.displayedValue - step >= targetValue) {
                this.displayedValue -= step;
            } else {
                this.displayedValue = targetValue;
            }
        }
        double percent = (((displayedValue - minValue) / (maxValue - minValue)) * 100);
        GL11.glColor4f(0.25f, 0.45f, 1.0f, 1.0f);
        CosmeticRenderer.drawCircle(this.x + 181.25f + (sliderLength * percent / 100), this.y + 7.25f, 4.5);
        float floatValue = Float.parseFloat(this.setting.getRawValue() + "");
        // The inner dot uses the value as a hue, so 0.5 shows the colour at the track's midpoint.
        // A value of 0 gives -1 instead, all bits set, which the unpacking below turns into white.
        int color = floatValue == 0 ? -1 : (java.awt.Color.HSBtoRGB(floatValue, 1.0f, 1.0f));
        // Unpacks the packed RGB int into 0..1 channels for glColor4f, ignoring its alpha byte.
        GL11.glColor4f(((color >> 16) & 0xff) / 255F, ((color >> 8) & 0xff) / 255F, (color & 0xff) / 255F, 1.0f);
        CosmeticRenderer.drawCircle(this.x + 181.25f + (sliderLength * percent / 100), this.y + 7.25f, 2.7F);
    }
}
