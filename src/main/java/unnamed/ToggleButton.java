/*
 * Draws a fixed 23 by 13 button, choosing one of four cells of the shared button texture from
 * hover and the checked value fixed at construction.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

class ToggleButton extends ButtonWidget2 {
    private final boolean checked;

    public ToggleButton(final int id, final int x, final int y, final boolean checked) {
        super(id, x, y, 23, 13, "");
        this.checked = checked;
    }

    @Override
    public void drawButton(final Minecraft minecraft, final int xMouse, final int yMouse) {
        if (this.visible) {
            final int hovered = (xMouse >= this.xPosition && yMouse >= this.yPosition && xMouse < this.xPosition + this.width && yMouse < this.yPosition + this.height) ? 1 : 0;
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            minecraft.getTextureManager().bindTexture(ButtonTextures.location);
            int textureOffsetX = 0;
            int textureOffsetY = 192;
            if (hovered != 0) {
                textureOffsetX += 23;
            }
            // From (0, 192), hover moves one 23-wide cell right and unchecked one 13-tall cell
            // down, so hovered and unchecked draws from (23, 205).
            if (!this.checked) {
                textureOffsetY += 13;
            }
            drawTexturedRect(this.xPosition, this.yPosition, textureOffsetX, textureOffsetY, 23, 13);
        }
    }
}
