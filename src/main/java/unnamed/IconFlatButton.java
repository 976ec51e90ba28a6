/*
 * Draws a flat button: a background rectangle over the widget bounds that switches to a highlight
 * colour while hovered in the foreground, with an icon texture on top; updateHover does all
 * drawing by forwarding to drawIcon.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class IconFlatButton extends AbstractWidget {
	
	private ResourceLocation icon;
	/**
	 * Icon draw size, separate from the inherited super.width and super.height that size the
	 * background rectangle.
	 */
	private int width;
	private int height;
	
	public IconFlatButton(ResourceLocation icon, int width, int height) {
		this.icon = icon;
		this.width = width;
		this.height = height;
	}

	@Override
	public void updateHover(float mouseX, float mouseY, boolean foreground) {
		drawIcon(icon, mouseX, mouseY, foreground);
	}
	
	public void drawIcon(ResourceLocation icon, float mouseX, float mouseY, boolean foreground) {
		DrawUtils.drawRect(x, y, x + super.width, y + super.height, foreground && isMouseOver(mouseX, mouseY) ? 0xFF00759E : 0xFF373737);
		// Shadows the field x with the button's horizontal midpoint; the icon's y is 5 units above
		// the vertical midpoint.
		float x = this.x + super.width / 2F;
		GL11.glColor4f(1f, 1f, 1f, 1f);
		// the texture drawn is always the button's own icon
		CosmeticRenderer.drawTexture(this.icon, x, y + super.height / 2F - 5f, width, height);
	}

	@Override
	public boolean mouseClicked(float mouseX, float mouseY, int mouseButton, boolean foreground) {
		if (!foreground)
			return false;
		return false;
	}
	
	public ResourceLocation getIcon() {
		return icon;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setIcon(ResourceLocation icon) {
		this.icon = icon;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
}
