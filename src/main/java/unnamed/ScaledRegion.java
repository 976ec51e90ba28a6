/*
 * Abstract base for a rectangle whose bounds are stored unscaled and multiplied by scale when
 * hit-tested against the mouse; subclasses supply drawing and click handling.
 */
package unnamed;


public abstract class ScaledRegion {
    public float scale;
    public int yOffset = 0;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    
    public ScaledRegion(float scale) {
	this.scale = scale;
    }
    
    public void setBounds(int x, int y, int width, int height) {
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
    }
    
    public abstract void drawAt(int mouseX, int mouseY, float partialTicks);
    public abstract void mouseClicked(int mouseX, int mouseY, int mouseButton);
    
    public boolean isHovered(int mouseX, int mouseY) {
	// Edges are exclusive: with x=10, width=20 and scale=2, only mouseX 21 to 59 counts; hovering
	// also requires a ChatClickableScreen open.
	return mouseX > this.x * this.scale && mouseX < (this.x + this.width) * this.scale && mouseY > (this.y + this.yOffset) * this.scale && mouseY < (this.y + this.height + this.yOffset) * this.scale && Minecraft.getMinecraft().currentScreen instanceof ChatClickableScreen;
    }

    /**
     * The argument is ignored; yOffset changes only through the public field.
     */
    public void setYOffset(int yOffset) {
	//do nothing
    }
    
    public int getHeight() {
	return this.height;
    }
}
