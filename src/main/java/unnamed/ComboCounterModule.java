/*
 * Draws a combo counter HUD element showing how many entries the shared static hits list holds,
 * and empties that list on world load once the last attack is more than two seconds old. On each
 * render while the module is enabled, it builds the label from the list size and the indicator and
 * bracket settings, sizes the element and optionally paints a square or rounded background. It
 * then draws the opening bracket, the count and the closing bracket in their own colours inside
 * one pushed GL matrix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ComboCounterModule extends Module {
	
	/**
	 * Shared across all instances; the displayed number is only the list's size, not its contents.
	 */
	public static List<Long> hits = new ArrayList<>();
	/**
	 * Epoch milliseconds of the last attack; a value of 0 looks long past to checkCombo, so the
	 * list is cleared.
	 */
	public static long lastAttackTime;
	public static long previousAttackTime;
	public static int lastComboState = -1;
	public static int comboCount;


	public ComboCounterModule() {
		super("Combo Counter");
		setAnchor(AnchorPosition.RIGHT_TOP);
		setPosition(0.0f, 0.0f);
		setDraggable(false);
		setDescription("Displays the amount of times you've hit a player without being hit.");
		setPreview("[10 Combo]", 1.5f);

		registerEvent(RenderEvent.class, this::onRender);
		registerEvent(WorldLoadEvent.class, this::checkCombo);
	}

	private void onRender(final RenderEvent event) {
		// Returning before the push keeps the GL matrix stack balanced when the module is
		// disabled.
		if(!isEnabled()) return;
		
		GL11.glPushMatrix();
		applyPosition(event.getResolution());
		
		int bgWidth = backgroundWidth.getValue();
		int bgHeight = backgroundHeight.getValue();
		// Layout height has a floor of 18 while the background keeps bgHeight, e.g. bgHeight 12
		// reserves 18 but paints 12.
		int minHeight = Math.max(bgHeight, 18);

		//Hit Count
		int hitCount = hits.size();
		String hitCountString = hitCount + " Combo";
		
		if(!showIndicator.getValue()) {
			// With the indicator off, "7 Combo" becomes "7".
			hitCountString = hitCountString.replace(" Combo", "");
		}
		
		//Bracket
		String bracketOne = "";
		String bracketTwo = "";
		
		//Position
		String combinedText = bracketOne + hitCountString + bracketTwo;
		// Centres the combined text on width / 1.96 by subtracting half its rendered width.
		float offset = ((width / 1.96f ) - Minecraft.getMinecraft().fontRenderer.getStringWidth(combinedText) / 2);
		float leftOffset = offset + Minecraft.getMinecraft().fontRenderer.getStringWidth(bracketOne);
		float textEnd = leftOffset + Minecraft.getMinecraft().fontRenderer.getStringWidth(hitCountString);
		float rightOffset = textEnd + Minecraft.getMinecraft().fontRenderer.getStringWidth(bracketTwo);
		
		//Brackets
		switch (bracketStyle.getValue()) {
			case "Brackets" -> {
				bracketOne = "[";
				bracketTwo = "]";
			}
			case "Parentheses" -> {
				bracketOne = "(";
				bracketTwo = ")";
			}
			case "Braces" -> {
				bracketOne = "{";
				bracketTwo = "}";
			}
			case "None" -> {
				bracketOne = "";
				bracketTwo = "";
			}
			// Unknown styles keep both brackets empty.
			default -> {
			}
		}
		
		setSize(bgWidth, minHeight);

		if (showBackground.getValue()) {
			int cornerRadius = backgroundCornerRadius.getValue();
			// A zero radius uses the plain rectangle instead of the rounded one.
			if (cornerRadius == 0) {
				DrawUtils.drawRect(0.0f, 0.0f, bgWidth, bgHeight, backgroundColor.getColor());
			} else {
				CosmeticRenderer.drawRoundedRect(0.0, 0.0, bgWidth, bgHeight, cornerRadius, backgroundColor.getColor());
			}
		}
		
		Minecraft.getMinecraft().fontRenderer.drawString(bracketOne, offset - 3.9F, (bgHeight / 1.9f) - 4.0f, this.outerFormatColor.getColor(), this.textShadow.getValue());
		Minecraft.getMinecraft().fontRenderer.drawString(hitCountString, leftOffset, (bgHeight / 1.88f) - 4.0f, this.textColor.getColor(), this.textShadow.getValue());
		Minecraft.getMinecraft().fontRenderer.drawString(bracketTwo, rightOffset, (bgHeight / 1.9f) - 4.2f, this.outerFormatColor.getColor(), this.textShadow.getValue());
		GL11.glPopMatrix();
	}

	private void checkCombo(final WorldLoadEvent tickEvent) {
        // E.g. a last attack 1500 ms before the world load keeps the combo, while one 2500 ms
        // before clears it.
        if (System.currentTimeMillis() - lastAttackTime > 2000) {
           lastAttackTime = 0;
           hits.clear();
        }
    }

}
