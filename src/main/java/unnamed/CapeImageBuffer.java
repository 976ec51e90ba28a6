package unnamed;

import java.awt.image.BufferedImage;

/**
 * Keeps a downloaded cosmetic cape image as it is; the cape check puts it on its player.
 */
public class CapeImageBuffer implements TextureListener {
    private final AbstractClientPlayer player;
    private final ResourceLocation location;

    public CapeImageBuffer(AbstractClientPlayer player, ResourceLocation location) {
        this.player = player;
        this.location = location;
    }

    @Override
    public BufferedImage processImage(BufferedImage image) {
        return image;
    }

    @Override
    public void finish() {
    }
}
