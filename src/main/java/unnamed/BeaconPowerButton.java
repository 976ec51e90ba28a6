package unnamed;

import org.lwjgl.opengl.GL11;

public class BeaconPowerButton extends ButtonWidget2
{
    public BeaconPowerButton(int parInt1, int parInt2, int parInt3)
    {
        super(parInt1, parInt2, parInt3, 20, 20, "");
    }

    /**
     * Draws this button to the screen.
     */
    @Override
    public void drawButton(Minecraft parMinecraft, int parInt1, int parInt2)
    {
        if (this.visible)
        {
            parMinecraft.getTextureManager().bindTexture(ButtonWidget2.buttonTextures);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Hover test includes the left and top edges and excludes the right and bottom.
            boolean flag = parInt1 >= this.xPosition && parInt2 >= this.yPosition && parInt1 < this.xPosition + this.width && parInt2 < this.yPosition + this.height;
            // Row 106 of the texture is the normal state; when hovered the source moves down one
            // button height, 20 pixels.
            int i = 106;

            if (flag)
            {
                i += this.height;
            }

            this.drawTexturedRect(this.xPosition, this.yPosition, 0, i, this.width, this.height);
        }
    }
}
