// Stand-in for the game engine's map renderer entry: one map's 128x128 dynamic texture, made once and filled from
// the map's colours on update; update(noOverlay) draws the map at 0..128 and, unless told not to, its icons.
package unnamed;

import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

public class IconEntry {
    private final MapIconManager manager;
    private final MapData mapData;
    private final BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
    private final PackIconImage dynamicTexture = new PackIconImage(image);
    final ResourceLocation texture;

    IconEntry(MapIconManager manager, MapData mapData, Object unused) {
        this.manager = manager;
        this.mapData = mapData;
        this.texture = manager.owner.getDynamicTextureLocation("map/" + mapData.keyName, dynamicTexture);
    }

    void update() {
        for (int i = 0; i < 128 * 128; i++) {
            // Each colour byte becomes an opaque grey of that brightness, and 0 becomes
            // transparent. The game engine instead looks the byte up in its palette of map colours
            // with a shade.
            int grey = mapData.colors[i] & 0xFF;
            image.setRGB(i % 128, i / 128, grey == 0 ? 0 : 0xFF000000 | grey * 0x010101);
        }
        PackIconImage.upload(dynamicTexture.getGlTextureId(), image);
    }

    void update(boolean noOverlay) {
        manager.owner.bindTexture(texture);
        quad(0, 0, 128, 0, 0, 1, 1);
        if (!noOverlay) {
            manager.owner.bindTexture(MapIconManager.mapIconsTexture);
            for (byte[] icon : mapData.icons) {
                GL11.glPushMatrix();
                GL11.glTranslatef(64 + icon[1] / 2.0F, 64 + icon[2] / 2.0F, -0.02F);
                GL11.glRotatef(icon[3] * 360 / 16.0F, 0, 0, 1);
                float u = (icon[0] % 4) / 4.0F, v = (icon[0] / 4) / 4.0F;
                quad(-4, -4, 8, u, v, u + 0.25F, v + 0.25F);
                GL11.glPopMatrix();
            }
        }
    }

    private static void quad(float x, float y, float size, float u0, float v0, float u1, float v1) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex3f(x, y + size, -0.01F);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex3f(x + size, y + size, -0.01F);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex3f(x + size, y, -0.01F);
        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex3f(x, y, -0.01F);
        GL11.glEnd();
    }
}
