package unnamed;

import org.lwjgl.opengl.GL11;

public class DefaultScreenHandler extends ScreenHandler {
    private final ClientRoot root;
    private Minecraft minecraft;
    public boolean inputGrabbed;

    public DefaultScreenHandler(ClientRoot root) {
        this.root = root;
    }

    @Override
    public void setup(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public void update(boolean first, boolean inputGrabbed) {
        this.inputGrabbed = inputGrabbed;
        root.getRenderSettings().cleared = !first && !inputGrabbed;
    }

    @Override
    public void clear(Minecraft minecraft) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
