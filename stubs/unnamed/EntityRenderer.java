// Stand-in for the game engine's world renderer: the screen blur, a post-processing chain
// (shaders/post/blur.json) over the host's main framebuffer, loaded when the blur first starts and dropped on a
// resource reload so that it loads again from the new packs.
package unnamed;

public class EntityRenderer implements ResourceManagerReloadListener {
    public boolean blurShader;
    public PostProcessChain theShaderGroup;

    /**
     * Starts or stops the blur as asked; gives whether a loaded chain is to run this frame. A chain that fails
     * to load is reported, and tried again at the next start.
     */
    public boolean updateBlur(boolean wanted) {
        if (wanted && !blurShader) {
            blurShader = true;
            Minecraft mc = Minecraft.getMinecraft();
            try {
                if (theShaderGroup == null) {
                    theShaderGroup = new PostProcessChain(mc.renderEngine, mc.getResourceManager(), mc.framebufferMc, new ResourceLocation("shaders/post/blur.json"));
                    theShaderGroup.resize(mc.displayWidth, mc.displayHeight);
                }
            } catch (Exception e) {
                System.err.println("Failed to load shader: " + e.getMessage());
            }
        } else if (!wanted) {
            stopBlurShader();
        }
        return blurShader && theShaderGroup != null;
    }

    public void stopBlurShader() {
        blurShader = false;
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        if (theShaderGroup != null) {
            theShaderGroup.clear();
            theShaderGroup = null;
        }
    }
}
