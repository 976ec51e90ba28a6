package unnamed;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

public class EntityShadowRenderer extends EntityRenderBase {

  RenderSettings  settings = null;


  public EntityShadowRenderer(RenderSettings paramRenderSettings) {
    this.settings = paramRenderSettings;
  }


  @Override
  public ResourceLocation getEntityTexture(Entity paramEntity) {
    return new ResourceLocation("","");
  }


  /**
   * Draws a beam and a distance label for each usable entry, skipping everything when rendering is
   * globally off.
   */
  public void renderShadows(EntityLiving2 paramEntityLiving, double paramDouble1, double paramDouble2, double paramDouble3, float paramFloat1, float paramFloat2) {
    if (!CheatBreaker.getInstance().getGlobalSettings().renderEnabled.getBooleanValue()) return;
    for (CosmeticEntry cosmeticEntry : (ArrayList<CosmeticEntry>) paramEntityLiving.entries) {
      if (!cosmeticEntry.isUsable()) continue;
      int i = cosmeticEntry.getWidth();
      int j = cosmeticEntry.getHeight();
      int k = cosmeticEntry.getIndex();
      // Distance from the viewer to the entry, shared by the beam fade and the label text.
      double d1 = Math.sqrt(cosmeticEntry.distanceSquaredTo(this.renderManager.viewEntity));
      // Beams are drawn only over loaded chunks and start at world height zero relative to the
      // camera.
      if (this.settings.shadowsEnabled && paramEntityLiving.worldObj.getChunkAt(i, j).loaded) {
        double d = 0.0 - ViewOffset.y;
        renderShadow(cosmeticEntry, i - ViewOffset.x, d, j - ViewOffset.z, 64, d1);
      }
      if (this.settings.nameTagsEnabled) {
        if (!this.settings.minecraft.gameSettings.hideGui) {
          // The label sits one block above the entry's stored height.
          renderNameTag(cosmeticEntry, cosmeticEntry.name, paramDouble1 + i, paramDouble2 + k + 1.0D, paramDouble3 + j, 64, d1);
        }
      }
    }
  }


  /**
   * Four nested square tubes, each widening by about 0.2 per layer, reaching 256 blocks up from
   * the base.
   */
  public void renderShadow(CosmeticEntry paramCosmeticEntry, double paramDouble1, double paramDouble2, double paramDouble3, float paramFloat, double paramDouble4) {
    Tessellator tessellator = Tessellator.instance;
    GL11.glDisable(GL11.GL_TEXTURE_2D);
    GL11.glDisable(GL11.GL_LIGHTING);
    GL11.glDisable(GL11.GL_FOG);
    GL11.glDepthMask(false);
    GL11.glEnable(GL11.GL_BLEND);
    // Threshold works out to about 0.1.
    GL11.glAlphaFunc(GL11.GL_GREATER, 0.0880F * 1.1363636F);
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
    int i = 256;
    double d1 = 0.28205129504203796 * 3.722727101265407;
    double d2 = 0.43749998261531264 * 2.4000000953674316;
    float f1 = 0.014444443F * 1.3846154F;
    // Blue and green are read into swapped locals but passed back in red, green, blue order below.
    float f2 = (float)paramCosmeticEntry.red;
    float f3 = (float)paramCosmeticEntry.blue;
    float f4 = (float)paramCosmeticEntry.green;
    // fades out close to the viewer, down to a minimum alpha
    float f5 = (paramDouble4 < 30) ? ((float)paramDouble4 / 30) : 1.0F;
    // Floor of about 0.2, so an entry at 3 m (0.1) is raised to 0.2 rather than vanishing.
    if (f5 < (0.7250F * 0.27586207F))
      f5 = 1.4179105F * 0.14105263F;
    for (byte b = 0; b < 4; b++) {
      tessellator.startDrawing(5);
      tessellator.setColorRGBA_F(f2 * f1, f4 * f1, f3 * f1, 0.40851063F * 1.9583334F * f5);
      double d3 = (0.012328767767541325 * 8.11111068725586 + b * (1.0116279125213623 * 0.19770114834170974)) * d1;
      double d4 = (0.08 * 1.25 + b * (0.010989011265337467 * 18.1999995423481)) * d2;
      // Five corners per strip; corner 4 repeats corner 0 to close the tube.
      for (byte b1 = 0; b1 < 5; b1++) {
        double d5 = paramDouble1 + 1.557692289352417 * 0.32098765810021834 - d3;
        double d6 = paramDouble3 + 0.07547169923782349 * 6.624999901279809 - d3;
        if (b1 == 1 || b1 == 2)
          d5 += d3 * 2.0D;
        if (b1 == 2 || b1 == 3)
          d6 += d3 * 2.0D;
        double d7 = paramDouble1 + 0.380952388048172 * 1.3124999755527829 - d4;
        double d8 = paramDouble3 + 0.37499998882412944 * 1.3333333730697632 - d4;
        if (b1 == 1 || b1 == 2)
          d7 += d4 * 2.0D;
        if (b1 == 2 || b1 == 3)
          d8 += d4 * 2.0D;
        tessellator.addVertex(d7, paramDouble2 + 0.0D, d8);
        tessellator.addVertex(d5, paramDouble2 + i, d6);
      }
      tessellator.draw();
    }
    // Undoes each state change made above so later rendering is unaffected.
    GL11.glDisable(GL11.GL_BLEND);
    GL11.glEnable(GL11.GL_FOG);
    GL11.glEnable(GL11.GL_LIGHTING);
    GL11.glEnable(GL11.GL_TEXTURE_2D);
    GL11.glDepthMask(true);
  }


  protected void renderNameTag(CosmeticEntry paramCosmeticEntry, String paramString, double paramDouble1, double paramDouble2, double paramDouble3, int paramInt, double paramDouble4) {
    GL11.glAlphaFunc(GL11.GL_GREATER, 0.053658538F * 1.8636364F);
    // a negative maximum distance means no limit
    if (paramDouble4 <= this.settings.maxDistance || this.settings.maxDistance < 0) {
      paramString = paramString + " (" + (int)paramDouble4 + "m)";
      // Render distance in chunks times 16 times 0.75; for example, 8 chunks gives 96.
      double d = this.settings.minecraft.gameSettings.getOptionFloatValue(SettingOption.RENDER_DISTANCE) * 16 * (0.05660377358490566 * 13.25);
      double d2 = paramDouble4;
      // tags beyond the render distance are pulled in to its edge
      if (paramDouble4 > d) {
        // The coordinates are camera-relative, so scaling by d over the distance keeps the
        // direction but places the tag at distance d.
        paramDouble1 = paramDouble1 / paramDouble4 * d;
        paramDouble2 = paramDouble2 / paramDouble4 * d;
        paramDouble3 = paramDouble3 / paramDouble4 * d;
        d2 = d;
      }
      FontRenderer fontRenderer = getFontRenderer();
      // Scale grows with distance to keep the tag readable, for example (10 * 0.1 + 1) * 0.0266 ≈
      // 0.053 at 10 m.
      float f = ((float)d2 * (1.0588236F * 0.09444444F) + 1.0F) * (0.005148387F * 5.1666665F);
      GL11.glPushMatrix();
      GL11.glTranslatef((float)paramDouble1 + (0.43636364F * 1.1458334F), (float)paramDouble2 + (0.043333333F * 30.0F), (float)paramDouble3 + (1.220339F * 0.40972224F));
      GL11.glNormal3f(0.0F, 1.0F, 0.0F);
      GL11.glRotatef(-this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(this.renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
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
      // Half the text width, used to centre the backdrop on the origin.
      int b1 = fontRenderer.getStringWidth(paramString) / 2;
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      // Tags pulled in to the edge leave the depth buffer untouched.
      if (paramDouble4 < d)
        GL11.glDepthMask(true);
      float f2 = (paramDouble4 < 30) ? ((float)paramDouble4 / 30) : 1.0F;
      if (f2 < (0.3642857F * 0.54901963F))
        f2 = 1.4642857F * 0.13658537F;
      GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
      GL11.glPolygonOffset(1.0F, 3);
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA_F(paramCosmeticEntry.red, paramCosmeticEntry.green, paramCosmeticEntry.blue, (float)((2.4F * 0.25F) * f2));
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
      // The second pair of quads ignores depth, so the tag still shows faintly through terrain.
      GL11.glDisable(GL11.GL_DEPTH_TEST);
      GL11.glDepthMask(false);
      GL11.glPolygonOffset(1.0F, 7);
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA_F(paramCosmeticEntry.red, paramCosmeticEntry.green, paramCosmeticEntry.blue, 0.014285714F * 10.5F * f2);
      tessellator.addVertex(-b1 - 2.0D, (-2 + b), 0.0D);
      tessellator.addVertex(-b1 - 2.0D, (9 + b), 0.0D);
      tessellator.addVertex((b1 + 2), (9 + b), 0.0D);
      tessellator.addVertex((b1 + 2), (-2 + b), 0.0D);
      tessellator.draw();
      GL11.glPolygonOffset(1.0F, 5);
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA_F(0.0F, 0.0F, 0.0F, (float)(1.3529412F * 0.11086957F * f2));
      tessellator.addVertex(-b1 - 1.0D, -1.0D + b, 0.0D);
      tessellator.addVertex(-b1 - 1.0D, 8.0D + b, 0.0D);
      tessellator.addVertex((b1 + 1), 8.0D + b, 0.0D);
      tessellator.addVertex((b1 + 1), -1.0D + b, 0.0D);
      tessellator.draw();
      GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      int i = 13421772;
      int j = 16777215;
      // Alpha goes into the top byte; for example, f2 = 0.2 gives 51.
      fontRenderer.drawString(paramString, -fontRenderer.getStringWidth(paramString) / 2, b, i | (int)(255 * f2) << 24);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      fontRenderer.drawString(paramString, -fontRenderer.getStringWidth(paramString) / 2, b, j | (int)(255 * f2) << 24);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      GL11.glDepthMask(true);
      GL11.glEnable(GL11.GL_FOG);
      GL11.glEnable(GL11.GL_LIGHTING);
      GL11.glDisable(GL11.GL_BLEND);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glPopMatrix();
    }
  }


  @Override
  public void doRender(Entity paramEntity, double paramDouble1, double paramDouble2, double paramDouble3, float paramFloat1, float paramFloat2) {
    renderShadows((EntityLiving2)paramEntity, paramDouble1, paramDouble2, paramDouble3, paramFloat1, paramFloat2);
  }

}
