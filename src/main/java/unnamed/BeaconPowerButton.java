/*
 * Draws a 20 by 20 button with no label from the shared button texture, shifting the source row
 * down by its own height while the mouse is over it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BeaconPowerButton extends ButtonWidget2
{
    public BeaconPowerButton(int id, int x, int y)
    {
        super(id, x, y, 20, 20, "");
    }

    /**
     * Draws this button to the screen.
     */
    @Override
    public void drawButton(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.visible)
        {
            mc.getTextureManager().bindTexture(ButtonWidget2.buttonTextures);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The left and top edges count as inside and the right and bottom edges do not.
            boolean mouseOver = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
            int textureY = 106;

            if (mouseOver)
            {
                // With the height of 20 the source row moves from 106 to 126 when hovered.
                textureY += this.height;
            }

            this.drawTexturedRect(this.xPosition, this.yPosition, 0, textureY, this.width, this.height);
        }
    }
}
