/*
 * Contract for a named, toggleable component that is initialised and updated with the game client
 * and renders per chunk.
 */
package unnamed;

public interface RenderCallback {
    String getName();

    void setVisible(boolean visible);

    void init(Minecraft mc);

    void render(Chunk chunk);

    float getScale();

    float getOffset();

    void update(Minecraft mc);

    void setState(boolean enabled, boolean changed);
}
