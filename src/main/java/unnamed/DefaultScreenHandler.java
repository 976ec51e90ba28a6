/*
 * Screen handler that only stores the Minecraft instance from setup and the input-grabbed flag
 * from each update; its constructor ignores the root.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class DefaultScreenHandler extends ScreenHandler {
    public Minecraft minecraft;
    public boolean inputGrabbed;

    public DefaultScreenHandler(ClientRoot root) {
    }

    @Override
    public void setup(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public void update(boolean first, boolean inputGrabbed) {
        // Overwritten on each call, so it holds the latest value.
        this.inputGrabbed = inputGrabbed;
    }

    /**
     * Leaves the GL colour white for the screen drawn next.
     */
    @Override
    public void clear(Minecraft minecraft) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
