// Stand-in for the game engine's item renderer: draws an item as a square of its colour with its initial (and the
// count when above one), raised by zLevel.
package unnamed;

import org.lwjgl.opengl.GL11;

public class RenderItem {
    public float zLevel;

    public void renderItemIntoGui(FontRenderer font, TextureManager textures, Element stack, int x, int y) {
        if (stack == null) return;
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 0.0F, zLevel);
        DrawUtils.drawRect(x, y, x + 16, y + 16, 0xFF000000 | stack.getItem().color);
        font.drawString(stack.getItem().name.substring(0, 1).toUpperCase(), x + 5, y + 4, 0xFFFFFF, true);
        if (stack.stackSize > 1) {
            String count = String.valueOf(stack.stackSize);
            font.drawString(count, x + 17 - font.getStringWidth(count), y + 9, 0xFFFFFF, true);
        }
        GL11.glPopMatrix();
    }
}
