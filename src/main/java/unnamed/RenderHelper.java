/*
 * Static drawing helpers for the game's GUI. They turn colour characters into palette values and
 * draw nine-slice boxes from single textured quads. They also draw flat coloured rectangles and
 * draw the durability bar and item count over an item. countItems adds up matching stacks in the
 * player's inventory, and stripColorCodes removes '§' formatting codes from text.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class RenderHelper {
	
	/**
	 * The last 16 entries are returned when shadow is true and the first 16 when it is false. Each
	 * block of 16 follows the order of the characters '0'-'9' then 'a'-'f'.
	 */
	private static int[] colorPalette = {
		0, 170, 43520, 43690, 11141120, 11141290, 16755200, 11184810, 5592405, 5592575, 5635925, 5636095, 16733525, 16733695, 16777045, 16777215,
		0, 42, 10752, 10794, 2752512, 2752554, 2763264, 2763306, 1381653, 1381695, 1392405, 1392447, 4134165, 4134207, 4144917, 4144959
	};
	
	/**
	 * Only lowercase hex digits are found. Any other character gives index -1. Without shadow that
	 * is out of bounds and throws; with shadow it lands on entry 15.
	 */
	public static int getColorCode(char colorChar, boolean shadow) {
		// For example, 'a' with shadow gives index 10 + 16 = 26.
		return colorPalette["0123456789abcdef".indexOf(colorChar) + (shadow ? 16 : 0)];
	}
	
	public static void drawBox(int x, int y, int u, int v, int width, int height, int texWidth, int texHeight, int slice, float alpha) {
		// The same slice size is used for all four edges.
		drawNineSlice(x, y, u, v, width, height, texWidth, texHeight, slice, slice, slice, slice, alpha);
	}
	
	public static void drawTexturedBox(ResourceLocation texture, int x, int y, int uMin, int vMin, int uWidth, int vHeight, int uMax, int vMax, int slice, float alpha) {
		// uMax and vMax are passed on as the texture's width and height, which sets how big the
		// border and middle parts of the texture are.
		drawTexturedNineSlice(texture, x, y, uMin, vMin, uWidth, vHeight, uMax, vMax, slice, slice, slice, slice, alpha);
	}
	
	public static void drawTexturedNineSlice(ResourceLocation texture, int x, int y, int uMin, int vMin, int uWidth, int vHeight, int uMax, int vMax, int topSlice, int bottomSlice, int leftSlice, int rightSlice, float alpha) {
		// The texture is bound first so that every quad drawn below samples it.
		Minecraft.getMinecraft().getTextureManager().bindTexture(texture);
		drawNineSlice(x, y, uMin, vMin, uWidth, vHeight, uMax, vMax, topSlice, bottomSlice, leftSlice, rightSlice, alpha);
	}
	
	// Draws the four corners, then tiles the edges and the centre with the middle part of the texture.
	public static void drawNineSlice(int x, int y, int u, int v, int width, int height, int texWidth, int texHeight, int topSlice, int bottomSlice, int leftSlice, int rightSlice, float alpha) {
		// The colour is reset to white so the texture is not tinted; transparency comes only from
		// the alpha given to each quad.
		GL11.glColor4f(1f, 1f, 1f, 1f);
		GL11.glEnable(GL11.GL_BLEND);
		GlStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	    // The middle parts must not be zero, or the division below throws. For example, texWidth
	    // 20 with slices of 4 gives middleWidth 12; width 50 gives sizeWidth 42, so 3 full tiles
	    // and a partial tile of 6.
	    int middleWidth = texWidth - leftSlice - rightSlice;
	    int middleHeight = texHeight - topSlice - bottomSlice;
	    int sizeWidth = width - leftSlice - rightSlice;
	    int sizeHeight = height - topSlice - bottomSlice;
	    int fullRepeatsX = sizeWidth / middleWidth;
	    int partialRepeatX = sizeWidth % middleWidth;
	    int fullRepeatsY = sizeHeight / middleHeight;
	    int partialRepeatY = sizeHeight % middleHeight;
	    // The corners are drawn at their real size. The right and bottom corners sit past the
	    // tiled middle on screen and past the middle of the texture.
	    drawTexturedRect(x,                          y,                            u,                              v,                            leftSlice,   topSlice, alpha);
	    drawTexturedRect(x + leftSlice + sizeWidth,  y,                            u + leftSlice + middleWidth,    v,                            rightSlice,  topSlice, alpha);
	    drawTexturedRect(x,                          y + topSlice + sizeHeight,    u,                              v + topSlice + middleHeight,  leftSlice,   bottomSlice, alpha);
	    drawTexturedRect(x + leftSlice + sizeWidth,  y + topSlice + sizeHeight,    u + leftSlice + middleWidth,    v + topSlice + middleHeight,  rightSlice,  bottomSlice, alpha);
	    // The loop adds one more pass when there is a remainder. On that pass tileX equals
	    // fullRepeatsX, so the tile is cut to partialRepeatX.
	    for (int tileX = 0; tileX < fullRepeatsX + (partialRepeatX > 0 ? 1 : 0); tileX++) {
	       drawTexturedRect(x + leftSlice + tileX * middleWidth,  y,                        u + leftSlice,                 v,                       tileX == fullRepeatsX ? partialRepeatX : middleWidth, topSlice, alpha);
	       drawTexturedRect(x + leftSlice + tileX * middleWidth,  y + topSlice + sizeHeight, u + leftSlice,                 v + topSlice + middleHeight,  tileX == fullRepeatsX ? partialRepeatX : middleWidth, bottomSlice, alpha);
	       // This fills the centre cells of the current column, cutting the last one to
	       // partialRepeatY in the same way.
	       for (int tileY = 0; tileY < fullRepeatsY + (partialRepeatY > 0 ? 1 : 0); tileY++) {
	          drawTexturedRect(x + leftSlice + tileX * middleWidth,  y + topSlice + tileY * middleHeight,  u + leftSlice, v + topSlice, tileX == fullRepeatsX ? partialRepeatX : middleWidth, tileY == fullRepeatsY ? partialRepeatY : middleHeight, alpha);
	       }
	    }
	    // The left and right edges are tiled down the height with the same full and partial logic.
	    for(int tileY = 0; tileY < fullRepeatsY + (partialRepeatY > 0 ? 1 : 0); tileY++) {
	       drawTexturedRect(x,                          y + topSlice + tileY * middleHeight,  u,                           v + topSlice,  leftSlice,  tileY == fullRepeatsY ? partialRepeatY : middleHeight, alpha);
	       drawTexturedRect(x + leftSlice + sizeWidth,  y + topSlice + tileY * middleHeight,  u + leftSlice + middleWidth,  v + topSlice, rightSlice, tileY == fullRepeatsY ? partialRepeatY : middleHeight, alpha);
	    }
	}
	
	public static void drawTexturedRect(int x, int y, int u, int v, int width, int height, float alpha) {
	    // u and v become texture coordinates through these fixed factors alone, so the result does
	    // not depend on the texWidth and texHeight used by the callers.
	    float resScaleU = 1.1355932f * 0.0034398322f;
	    float resScaleV = 0.0015345983f * 2.5454545f;
	    
	    Tessellator buf = Tessellator.instance;
		// Each call draws one quad right away. Alpha comes from the vertex colour.
		buf.startDrawingQuads();
		buf.setColorRGBA_F(1f, 1f, 1f, alpha);
		buf.addVertexWithUV(x + 0, y + height, 0.0D, (u + 0) * resScaleU, (v + height) * resScaleV);
		buf.addVertexWithUV(x + width, y + height, 0.0D, (u + width) * resScaleU, (v + height) * resScaleV);
		buf.addVertexWithUV(x + width, y + 0, 0.0D, (u + width) * resScaleU, (v + 0) * resScaleV);
		buf.addVertexWithUV(x + 0, y + 0, 0.0D, (u + 0) * resScaleU, (v + 0) * resScaleV);
		buf.draw();
	}
	
	public static void drawColoredRect(Tessellator pTessellator, int pX, int pY, int pWidth, int pHeight, int pColor) {
		// pColor is passed straight to setColor; the four corners go top-left, bottom-left,
		// bottom-right, top-right.
		pTessellator.startDrawingQuads();
		pTessellator.setColor(pColor);
		pTessellator.addVertex(pX + 0, pY + 0, 0.0D);
		pTessellator.addVertex(pX + 0, pY + pHeight, 0.0D);
		pTessellator.addVertex(pX + pWidth, pY + pHeight, 0.0D);
		pTessellator.addVertex(pX + pWidth, pY + 0, 0.0D);
		pTessellator.draw();
	}
	
	public static void drawItemOverlay(FontRenderer renderer, Element stack, int x, int y) {
		drawItemOverlay(renderer, stack, x, y, true, true);
	}
	
	public static void drawItemOverlay(FontRenderer renderer, Element stack, int x, int y, boolean drawDamageBar, boolean drawCount) {
		// A null stack, or both flags off, draws nothing.
		if (stack != null && (drawDamageBar || drawCount)) {
			if (stack.hasDurability() && drawDamageBar) {
				// For example, damage at half of max damage gives round(6.5) = 7 pixels and health
				// round(127.5) = 128. No damage gives the full 13 pixels and health 255.
				int barWidth = (int) Math.round(13 - stack.itemDamage * 13.0 / stack.getMaxDamage());
				int health = (int) Math.round(255 - stack.itemDamage * 255.0 / stack.getMaxDamage());
				// Lighting, the depth test and textures are turned off so flat colours draw on
				// top. They are turned back on below.
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				Tessellator buf = Tessellator.instance;
				// Subtraction binds tighter than the shift, so red is 255 - health and green is
				// health; full durability gives pure green.
				int barColor = 255 - health << 16 | health << 8;
				int shadowColor = (255 - health) / 4 << 16 | 16128;
				
				// The order matters because later rectangles draw over earlier ones: first a black
				// 13x2 back, then the 12x1 shadow line, then the bar itself.
				drawColoredRect(buf, x + 2, y + 13, 13, 2, 0);
				drawColoredRect(buf, x + 2, y + 13, 12, 1, shadowColor);
				drawColoredRect(buf, x + 2, y + 13, barWidth, 1, barColor);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
				GL11.glColor4f(1f, 1f, 1f, 1f);
			}
			
			if (drawCount) {
				// A stack of more than one shows the inventory total of that item at the same
				// damage value. A single Items.countedItem shows the total of
				// Items.countedItemSource instead.
				int cnt = 0;
				if (stack.stackSize > 1) {
					cnt = countItems(Minecraft.getMinecraft().thePlayer, stack.getItem(), stack.itemDamage);
				} else if (stack.getItem().equals(Items.countedItem)) {
					cnt = countItems(Minecraft.getMinecraft().thePlayer, Items.countedItemSource);
				}
				
				// A total of 0 or 1 draws no number.
				if (cnt > 1) {
					String s = "" + cnt;
					GL11.glDisable(GL11.GL_LIGHTING);
					GL11.glDisable(GL11.GL_DEPTH_TEST);
					// The text is right-aligned so it ends at x + 17, and white is drawn at y + 9.
					renderer.drawString(s, (x + 19 - 2) - renderer.getStringWidth(s), y + 6 + 3, 16777215);
					GL11.glEnable(GL11.GL_LIGHTING);
					GL11.glEnable(GL11.GL_DEPTH_TEST);
				}
			}
		}
	}
	
	public static int countItems(PlayerEntity playerClient, Item checkItem) {
		// A damage value of -1 matches any damage.
		return countItems(playerClient, checkItem, -1);
	}
	
	public static int countItems(PlayerEntity playerClient, Item checkItem, int damage) {
		int cnt = 0;
		// Only the items array is scanned, and null slots are skipped.
		for (int i = 0; i < playerClient.inventory.items.length; i++) {
			if (playerClient.inventory.items[i] != null && checkItem.equals(playerClient.inventory.items[i].getItem())) {
				if (damage == -1 || playerClient.inventory.items[i].itemDamage == damage) {
					cnt += playerClient.inventory.items[i].stackSize;
				}
			}
		}
		
		return cnt;
	}
	
	public static String stripColorCodes(String text) {
		// The match ignores case, so for example "§aHi§R" becomes "Hi". Only a '§' followed by one
		// recognised code character is removed.
		return text.replaceAll("(?i)§[0-9a-fklmnor]", "");
	}
}
