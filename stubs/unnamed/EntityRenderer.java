// Stand-in for the game engine's world renderer: only whether the screen blur shader is on.
package unnamed;

public class EntityRenderer {
    public boolean blurShader;

    public void stopBlurShader() {
        blurShader = false;
    }
}
