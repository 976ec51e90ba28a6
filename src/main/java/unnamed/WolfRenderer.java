/*
 * Renders wolves on top of LivingRenderer, picking the base texture from the tamed and angry
 * states and supplying extra render passes. For an invisible wolf, pass 0 redraws the base texture
 * in a grey shade. For a tamed wolf, pass 1 draws the collar texture tinted from
 * SheepEntity.DYE_COLORS. The generic overrides cast to WolfEntity and delegate to the typed
 * overloads.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class WolfRenderer extends LivingRenderer {
   private static final ResourceLocation WOLF_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");
   private static final ResourceLocation TAME_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_tame.png");
   private static final ResourceLocation ANGRY_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_angry.png");
   private static final ResourceLocation COLLAR_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_collar.png");

   /**
    * The first model and the shadow size go to LivingRenderer; the second model is installed
    * through setModel.
    */
   public WolfRenderer(BaseModel model, BaseModel collarModel, float shadowSize) {
      super(model, shadowSize);
      this.setModel(collarModel);
   }

   protected float getTailRotation(WolfEntity wolf, float partialTicks) {
      return wolf.getTailRotation();
   }

   protected int shouldRenderPass(WolfEntity wolf, int pass, float partialTicks) {
      if(pass == 0 && wolf.isInvisible()) {
         // Brightness 0.8 and transparency 0.5 give a shade of 0.4, applied equally to red, green
         // and blue.
         float shade = wolf.getBrightness(partialTicks) * wolf.getTransparency(partialTicks);
         this.bindTexture(WOLF_TEXTURE);
         GL11.glColor3f(shade, shade, shade);
         return 1;
      } else if(pass == 1 && wolf.isTamed()) {
         // The collar is tinted with the dye colour chosen for this wolf.
         this.bindTexture(COLLAR_TEXTURE);
         int collarColor = wolf.getCollarColor();
         // The collar colour selects a row of DYE_COLORS; a value outside the array's range throws
         // ArrayIndexOutOfBoundsException.
         GL11.glColor3f(SheepEntity.DYE_COLORS[collarColor][0], SheepEntity.DYE_COLORS[collarColor][1], SheepEntity.DYE_COLORS[collarColor][2]);
         return 1;
      } else {
         // All other pass and state combinations return -1.
         return -1;
      }
   }

   protected ResourceLocation getEntityTexture(WolfEntity wolf) {
      // Tamed is checked first, so a wolf that is both tamed and angry gets the tame texture.
      return wolf.isTamed()?TAME_TEXTURE:(wolf.isAngry()?ANGRY_TEXTURE:WOLF_TEXTURE);
   }

   /**
    * These overrides cast to WolfEntity, so any other entity type throws ClassCastException.
    */
   @Override
   public int shouldRenderPass(EntityLiving entity, int pass, float partialTicks) {
      return this.shouldRenderPass((WolfEntity)entity, pass, partialTicks);
   }

   @Override
   protected float getTailRotation(EntityLiving entity, float partialTicks) {
      return this.getTailRotation((WolfEntity)entity, partialTicks);
   }

   @Override
   public ResourceLocation getEntityTexture(Entity entity) {
      return this.getEntityTexture((WolfEntity)entity);
   }
}
