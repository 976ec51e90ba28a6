// Stand-in for the game engine's image buffer hook of a downloaded texture: reworks the image, then
// hears that it is ready.
package unnamed;

import java.awt.image.BufferedImage;

public interface TextureListener {
    BufferedImage processImage(BufferedImage image);

    void finish();
}
