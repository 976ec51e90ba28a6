// Stand-in for the game engine's skin image fixer: old 64x32 skins are copied onto a 64x64 canvas.
package unnamed;

import java.awt.image.BufferedImage;

public class SkinImageBuffer implements TextureListener {
    @Override
    public BufferedImage processImage(BufferedImage image) {
        if (image == null || image.getHeight() != 32) {
            return image;
        }
        BufferedImage fixed = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        fixed.getGraphics().drawImage(image, 0, 0, null);
        return fixed;
    }

    @Override
    public void finish() {
    }
}
