// Stand-in for the texture patch's tickable texture: registered with the texture manager, it moves the atlases'
// animated sprites (the item atlas's clock among them) on every tick.
package unnamed;

public class TickableTextureUpdater extends LoadedTexture {
    @Override
    public void loadTexture(TextureManager manager) {
    }

    public void tick() {
        for (TextureMaps atlas : new TextureMaps[] {TextureMaps.blocks, TextureMaps.items}) {
            if (atlas != null) {
                atlas.updateAnimations();
            }
        }
    }
}
