/*
 * Shows the player's current saturation level as a whole number on a HUD panel anchored to the top
 * right and disabled by default. On each `RenderEvent` it positions itself, optionally draws a
 * plain or rounded background, and draws the number with optional bracket characters on either
 * side. Width, height, colours, shadow and bracket style come from the module's settings.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class Saturation extends Module {

	public Saturation() {
		super("Saturation");
		this.setAnchor(AnchorPosition.RIGHT_TOP);
		this.setPosition(0f, 0f);
		this.setEnabled(false);
		this.setPreview("Saturation", 1.5f);
		// The handler is registered even when the module is disabled, and it checks `isEnabled`
		// itself, so a disabled module draws nothing.
		registerEvent(RenderEvent.class, this::renderSaturation);
	}

	
	private void renderSaturation(Object obj) {
		int width = (int) backgroundWidth.getValue();
		int height = (int) backgroundHeight.getValue();
		// The size reported to the module is at least 18 px high, even when the background itself
		// is drawn shorter.
		int hMin = Math.max(height, 18);

		if(this.isEnabled()) {
			// Push and pop wrap the transform applied by `applyPosition`, so it does not carry
			// over into later drawing.
			GL11.glPushMatrix();
			RenderEvent event = (RenderEvent) obj;
			this.applyPosition(event.getResolution());
			
			Minecraft mc = Minecraft.getMinecraft();
					
			// The int cast truncates, e.g. a saturation of 4.8 shows as "4".
			String string = (int) mc.thePlayer.getFoodStats().getSaturationLevel() + "";
			String leftFormatting = "";
			String rightFormatting = "";
			String calculatedLength = leftFormatting + string + rightFormatting;
			
			// Offsets are computed while both brackets are still empty, so centring uses only the
			// number: with width 56 and a 12 px number, offset = 28.57 - 6 = 22.57, and leftOffset
			// equals offset.
			float offset = width / 1.96f
					- Minecraft.getMinecraft().fontRenderer.getStringWidth(calculatedLength) / 2;
			float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftFormatting);
			float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(string);
			float rightOffset = textEnd + Minecraft.getMinecraft().fontRenderer.getStringWidth(rightFormatting);
			
			// With no default case, an unrecognised style leaves both brackets empty.
			switch ((String) bracketStyle.getValue()) {
				case "Brackets":
					leftFormatting = "[";
					rightFormatting = "]";
					break;
				case "Parentheses":
					leftFormatting = "(";
					rightFormatting = ")";
					break;
				case "Braces":
					leftFormatting = "{";
					rightFormatting = "}";
					break;
				case "None":
					leftFormatting = "";
					rightFormatting = "";
					break;
			}
			
			
			this.setSize(width, hMin);
			if ((boolean) showBackground.getValue()) {
				if ((int)backgroundCornerRadius.getValue() == 0) {
					DrawUtils.drawRect(0.0f, 0.0f, width, height, backgroundColor.getColor());
				} else {
					CosmeticRenderer.drawRoundedRect(0.0, 0.0, width, height, (int)backgroundCornerRadius.getValue(), backgroundColor.getColor());
				}
			}
	
			// The left bracket is drawn 3.9 px left of the number, and all three strings sit near
			// the vertical middle of the background height.
			Minecraft.getMinecraft().fontRenderer.drawString(leftFormatting, offset - 3.9f, height / 1.9f - 4, outerFormatColor.getColor(), (boolean) textShadow.getValue());
			Minecraft.getMinecraft().fontRenderer.drawString(string, leftOffset, height / 1.88f - 4, textColor.getColor(), (boolean) textShadow.getValue());
			Minecraft.getMinecraft().fontRenderer.drawString(rightFormatting, rightOffset, height / 1.9f - 4.2f, outerFormatColor.getColor(), (boolean) textShadow.getValue());
			GL11.glPopMatrix();
		}
	}
}
