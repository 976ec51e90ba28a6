/*
 * HUD module, disabled by default and anchored top right, that draws the player's saturation level
 * truncated to an int on every `RenderEvent` while enabled. It reads its width, height,
 * background, colours, shadow and bracket style from the module settings, centres the number
 * horizontally, and places the chosen bracket characters on either side. It also sets a
 * description for the module.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SaturationModule extends Module {

	public SaturationModule() {
		super("Saturation");
		this.setAnchor(AnchorPosition.RIGHT_TOP);
		this.setPosition(0f, 0f);
		this.setEnabled(false);
		this.setDescription("Displays your current saturation level.");
		this.setPreview("Saturation", 1.5f);
		// Rendering is tied to `RenderEvent` once, at construction; the enabled check happens
		// inside the handler on each event.
		registerEvent(RenderEvent.class, this::renderSaturation);
	}

	private void renderSaturation(Object obj) {
		int width = (int) backgroundWidth.getValue();
		int height = (int) backgroundHeight.getValue();
		// The module size uses at least 18 px of height, while the background is drawn with the
		// configured height.
		int hMin = Math.max(height, 18);

		if(this.isEnabled()) {
			// The matrix push/pop keeps the translation from `applyPosition` local to this draw.
			GL11.glPushMatrix();
			RenderEvent event = (RenderEvent) obj;
			this.applyPosition(event.getResolution());
			
			Minecraft mc = Minecraft.getMinecraft();
					
			String string = (int) mc.thePlayer.getFoodStats().getSaturationLevel() + "";
			String leftFormatting = "";
			String rightFormatting = "";
			// Both brackets are still empty here, so the width used for centring covers only the
			// number, and rightOffset equals textEnd.
			String calculatedLength = leftFormatting + string + rightFormatting;
			
			float offset = width / 1.96f
					- Minecraft.getMinecraft().fontRenderer.getStringWidth(calculatedLength) / 2;
			float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(leftFormatting);
			float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(string);
			float rightOffset = textEnd + Minecraft.getMinecraft().fontRenderer.getStringWidth(rightFormatting);
			
			// A style outside these four cases keeps both brackets empty.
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
			// A corner radius of 0 selects a plain rectangle; any other value draws a rounded one
			// with that radius.
			if ((boolean) showBackground.getValue()) {
				if ((int)backgroundCornerRadius.getValue() == 0) {
					DrawUtils.drawRect(0.0f, 0.0f, width, height, backgroundColor.getColor());
				} else {
					CosmeticRenderer.drawRoundedRect(0.0, 0.0, width, height, (int)backgroundCornerRadius.getValue(), backgroundColor.getColor());
				}
			}
	
			// Each string gets its own small vertical tweak around half the background height, and
			// the brackets use the outer format colour.
			Minecraft.getMinecraft().fontRenderer.drawString(leftFormatting, offset - 3.9f, height / 1.9f - 4, outerFormatColor.getColor(), (boolean) textShadow.getValue());
			Minecraft.getMinecraft().fontRenderer.drawString(string, leftOffset, height / 1.88f - 4, textColor.getColor(), (boolean) textShadow.getValue());
			Minecraft.getMinecraft().fontRenderer.drawString(rightFormatting, rightOffset, height / 1.9f - 4.2f, outerFormatColor.getColor(), (boolean) textShadow.getValue());
			GL11.glPopMatrix();
		}
	}
}
