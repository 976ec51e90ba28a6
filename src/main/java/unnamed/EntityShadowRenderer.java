/*
 * Draws, for each usable cosmetic entry of an entity, a translucent vertical beam and a
 * billboarded label with the entry's name and distance. doRender casts the entity and hands it to
 * renderShadows, which checks a global toggle and then, per entry, measures the distance to the
 * view entity and calls renderShadow and renderNameTag as the settings allow. Both drawing methods
 * change GL state (blending, depth writes, fog, lighting, texturing) and turn fog, lighting,
 * texturing and depth writes back on before they return. renderNameTag also pushes and pops its
 * own matrix.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class EntityShadowRenderer extends EntityRenderBase {

  /**
   * Supplies the shadow and name tag toggles, the tag distance limit and access to the game
   * settings used while drawing.
   */
  RenderSettings  settings = null;


  public EntityShadowRenderer(RenderSettings settings) {
    this.settings = settings;
  }


  @Override
  public ResourceLocation getEntityTexture(Entity entity) {
    return new ResourceLocation("","");
  }


  public void renderShadows(EntityLiving2 entity, double x, double y, double z, float yaw, float partialTicks) {
    // When the global toggle is off, nothing is drawn for any entry.
    if (!CheatBreaker.getInstance().getGlobalSettings().renderEnabled.getBooleanValue()) return;
    for (CosmeticEntry cosmeticEntry : entity.entries) {
      if (!cosmeticEntry.isUsable()) continue;
      // The entry's width, height and index are used as its X, Z and Y block coordinates.
      int entryX = cosmeticEntry.getWidth();
      int entryZ = cosmeticEntry.getHeight();
      int entryY = cosmeticEntry.getIndex();
      // This is the straight-line distance to the view entity, computed once per entry and shared
      // by the beam fade and the label.
      double distance = Math.sqrt(cosmeticEntry.distanceSquaredTo(this.renderManager.viewEntity));
      if (this.settings.shadowsEnabled && entity.worldObj.getChunkAt(entryX, entryZ).loaded) {
        // The beam's base sits at world height zero, moved into camera-relative space by
        // subtracting the view offset, as X and Z are on the next line.
        double d = 0.0 - ViewOffset.y;
        renderShadow(cosmeticEntry, entryX - ViewOffset.x, d, entryZ - ViewOffset.z, 64, distance);
      }
      if (this.settings.nameTagsEnabled) {
        if (!this.settings.minecraft.gameSettings.hideGui) {
          // The label is placed one unit above the entry's Y, offset from the render origin x, y,
          // z rather than from the view offset.
          renderNameTag(cosmeticEntry, cosmeticEntry.name, x + entryX, y + entryY + 1.0D, z + entryZ, 64, distance);
        }
      }
    }
  }


  public void renderShadow(CosmeticEntry entry, double x, double y, double z, float maxDistance, double distance) {
    Tessellator tessellator = Tessellator.instance;
    GL11.glDisable(GL11.GL_TEXTURE_2D);
    GL11.glDisable(GL11.GL_LIGHTING);
    GL11.glDisable(GL11.GL_FOG);
    // Depth writes are off, so the overlapping translucent layers do not hide one another.
    GL11.glDepthMask(false);
    GL11.glEnable(GL11.GL_BLEND);
    GL11.glAlphaFunc(GL11.GL_GREATER, 0.0880F * 1.1363636F);
    // Additive blending lets each of the four layers brighten the ones beneath it.
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
    int beamHeight = 256;
    double topScale = 0.28205129504203796 * 3.722727101265407;
    double bottomScale = 0.43749998261531264 * 2.4000000953674316;
    float colorScale = 0.014444443F * 1.3846154F;
    // Read as red, blue, green, and passed back in red, green, blue order below.
    float red = entry.red;
    float blue = entry.blue;
    float green = entry.green;
    // fades out close to the viewer, down to a minimum alpha
    float alpha = (distance < 30) ? ((float)distance / 30) : 1.0F;
    if (alpha < (0.7250F * 0.27586207F))
      alpha = 1.4179105F * 0.14105263F;
    // Each pass draws a wider tube, because the layer index adds to both the top and the bottom
    // width.
    for (byte layer = 0; layer < 4; layer++) {
      tessellator.startDrawing(GL11.GL_TRIANGLE_STRIP);
      tessellator.setColorRGBA_F(red * colorScale, green * colorScale, blue * colorScale, 0.40851063F * 1.9583334F * alpha);
      double topWidth = (0.012328767767541325 * 8.11111068725586 + layer * (1.0116279125213623 * 0.19770114834170974)) * topScale;
      double bottomWidth = (0.08 * 1.25 + layer * (0.010989011265337467 * 18.1999995423481)) * bottomScale;
      // Corners 0 to 4 walk the square as (-w,-w), (+w,-w), (+w,+w), (-w,+w) and back to (-w,-w),
      // so the fifth corner closes the tube.
      for (byte corner = 0; corner < 5; corner++) {
        double topX = x + 1.557692289352417 * 0.32098765810021834 - topWidth;
        double topZ = z + 0.07547169923782349 * 6.624999901279809 - topWidth;
        if (corner == 1 || corner == 2)
          topX += topWidth * 2.0D;
        if (corner == 2 || corner == 3)
          topZ += topWidth * 2.0D;
        double bottomX = x + 0.380952388048172 * 1.3124999755527829 - bottomWidth;
        double bottomZ = z + 0.37499998882412944 * 1.3333333730697632 - bottomWidth;
        if (corner == 1 || corner == 2)
          bottomX += bottomWidth * 2.0D;
        if (corner == 2 || corner == 3)
          bottomZ += bottomWidth * 2.0D;
        // Emitting the bottom vertex and then the top vertex at each corner makes the triangle
        // strip form the four side walls between the bottom square and the top square.
        tessellator.addVertex(bottomX, y + 0.0D, bottomZ);
        tessellator.addVertex(topX, y + beamHeight, topZ);
      }
      tessellator.draw();
    }
    GL11.glDisable(GL11.GL_BLEND);
    GL11.glEnable(GL11.GL_FOG);
    GL11.glEnable(GL11.GL_LIGHTING);
    GL11.glEnable(GL11.GL_TEXTURE_2D);
    GL11.glDepthMask(true);
  }


  protected void renderNameTag(CosmeticEntry entry, String text, double x, double y, double z, int maxDistance, double distance) {
    GL11.glAlphaFunc(GL11.GL_GREATER, 0.053658538F * 1.8636364F);
    // a negative maximum distance means no limit
    if (distance <= this.settings.maxDistance || this.settings.maxDistance < 0) {
      // The cast truncates, so a distance of 42.7 shows as "(42m)".
      text = text + " (" + (int)distance + "m)";
      // d is the render distance option multiplied by 16 and a further constant.
      double d = this.settings.minecraft.gameSettings.getOptionFloatValue(SettingOption.RENDER_DISTANCE) * 16 * (0.05660377358490566 * 13.25);
      double d2 = distance;
      // tags beyond the render distance are pulled in to its edge
      if (distance > d) {
        // Scaling the offset keeps its direction: at distance 200 with d = 100, each coordinate is
        // halved.
        x = x / distance * d;
        y = y / distance * d;
        z = z / distance * d;
        d2 = d;
      }
      FontRenderer fontRenderer = getFontRenderer();
      // The scale grows linearly with d2, and d2 is capped at d, so a label stops growing once it
      // has been pulled in.
      float f = ((float)d2 * (1.0588236F * 0.09444444F) + 1.0F) * (0.005148387F * 5.1666665F);
      GL11.glPushMatrix();
      GL11.glTranslatef((float)x + (0.43636364F * 1.1458334F), (float)y + (0.043333333F * 30.0F), (float)z + (1.220339F * 0.40972224F));
      GL11.glNormal3f(0.0F, 1.0F, 0.0F);
      GL11.glRotatef(-this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(this.renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
      // Negative X and Y scale flip the font's downward-growing coordinates so the text reads
      // upright while facing the camera.
      GL11.glScalef(-f, -f, f);
      GL11.glDisable(GL11.GL_LIGHTING);
      GL11.glDisable(GL11.GL_FOG);
      GL11.glDepthMask(false);
      GL11.glDisable(GL11.GL_DEPTH_TEST);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      Tessellator tessellator = Tessellator.instance;
      byte b = 0;
      GL11.glDisable(GL11.GL_TEXTURE_2D);
      // b1 is half the text width, so each quad is centred on the origin, with b as a vertical
      // offset of zero.
      int b1 = fontRenderer.getStringWidth(text) / 2;
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      // Only labels that were not pulled in to the edge write depth.
      if (distance < d)
        GL11.glDepthMask(true);
      float alpha = (distance < 30) ? ((float)distance / 30) : 1.0F;
      if (alpha < (0.3642857F * 0.54901963F))
        alpha = 1.4642857F * 0.13658537F;
      // The first two quads, a coloured outer quad and a black inner one that leaves a one-unit
      // border, are drawn with the depth test on.
      GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
      GL11.glPolygonOffset(1.0F, 3);
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA_F(entry.red, entry.green, entry.blue, (float)((2.4F * 0.25F) * alpha));
      tessellator.addVertex(-b1 - 2.0D, (-2 + b), 0.0D);
      tessellator.addVertex(-b1 - 2.0D, (9 + b), 0.0D);
      tessellator.addVertex((b1 + 2), (9 + b), 0.0D);
      tessellator.addVertex((b1 + 2), (-2 + b), 0.0D);
      tessellator.draw();
      GL11.glPolygonOffset(1.0F, 1.0F);
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA_F(0.0F, 0.0F, 0.0F, 0.0051724140F * 29.0F);
      tessellator.addVertex(-b1 - 1.0D, -1.0D + b, 0.0D);
      tessellator.addVertex(-b1 - 1.0D, 8.0D + b, 0.0D);
      tessellator.addVertex((b1 + 1), 8.0D + b, 0.0D);
      tessellator.addVertex((b1 + 1), -1.0D + b, 0.0D);
      tessellator.draw();
      // The same two quads are drawn again with the depth test off and different alphas, so the
      // label still shows where the world hides it.
      GL11.glDisable(GL11.GL_DEPTH_TEST);
      GL11.glDepthMask(false);
      GL11.glPolygonOffset(1.0F, 7);
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA_F(entry.red, entry.green, entry.blue, 0.014285714F * 10.5F * alpha);
      tessellator.addVertex(-b1 - 2.0D, (-2 + b), 0.0D);
      tessellator.addVertex(-b1 - 2.0D, (9 + b), 0.0D);
      tessellator.addVertex((b1 + 2), (9 + b), 0.0D);
      tessellator.addVertex((b1 + 2), (-2 + b), 0.0D);
      tessellator.draw();
      GL11.glPolygonOffset(1.0F, 5);
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA_F(0.0F, 0.0F, 0.0F, (float)(1.3529412F * 0.11086957F * alpha));
      tessellator.addVertex(-b1 - 1.0D, -1.0D + b, 0.0D);
      tessellator.addVertex(-b1 - 1.0D, 8.0D + b, 0.0D);
      tessellator.addVertex((b1 + 1), 8.0D + b, 0.0D);
      tessellator.addVertex((b1 + 1), -1.0D + b, 0.0D);
      tessellator.draw();
      GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      int i = 13421772;
      int j = 16777215;
      // Alpha goes into the top byte; for example, alpha = 0.2 gives 51.
      fontRenderer.drawString(text, -fontRenderer.getStringWidth(text) / 2, b, i | (int)(255 * alpha) << 24);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      fontRenderer.drawString(text, -fontRenderer.getStringWidth(text) / 2, b, j | (int)(255 * alpha) << 24);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      GL11.glDepthMask(true);
      GL11.glEnable(GL11.GL_FOG);
      GL11.glEnable(GL11.GL_LIGHTING);
      GL11.glDisable(GL11.GL_BLEND);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glPopMatrix();
    }
  }


  /**
   * Any entity that is not an EntityLiving2 makes this cast throw ClassCastException.
   */
  @Override
  public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    renderShadows((EntityLiving2)entity, x, y, z, yaw, partialTicks);
  }

}
