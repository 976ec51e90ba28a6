/*
 * Draws mob and player skull models with OpenGL. render casts the tile to a skull and goes through
 * renderSkullBlock, which derives facing and angle from the block, to renderSkullModel. That
 * method binds a texture and picks a model by skull type, then positions, flips and draws the
 * model between its own matrix push and pop.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class SkullRenderer extends AbstractRenderer {
  private static final ResourceLocation skeletonTexture = new ResourceLocation("textures/entity/skeleton/skeleton.png");
  private static final ResourceLocation witherSkeletonTexture = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");
  private static final ResourceLocation zombieTexture = new ResourceLocation("textures/entity/zombie/zombie.png");
  private static final ResourceLocation creeperTexture = new ResourceLocation("textures/entity/creeper/creeper.png");
  /**
   * Set in setRenderManager, so it is null until a render manager is assigned and then holds the
   * latest renderer given one.
   */
  public static SkullRenderer instance;
  private ChestLidModel skullModel;
  private ChestLidModel largeSkullModel;

  public SkullRenderer() {
    this.skullModel = new ChestLidModel(0, 0, 64, 32);
    this.largeSkullModel = new ChestLidModel(0, 0, 64, 64);
  }

  public void renderSkullBlock(final TileEntitySkull te, final double x, final double y, final double z, final float partialTicks) {
    // Only the low three bits of metadata give the facing, 0 to 7. The rotation, counted in
    // sixteenths of a turn, becomes degrees: 4 gives 4 * 360 / 16 = 90.
    this.renderSkullModel((float)x, (float)y, (float)z, te.getBlockMetadata() & 0x7, te.getSkullRotation() * 360 / 16.0f, te.getSkullType(), te.getPlayerProfile());
  }

  @Override
  public void setRenderManager(RendererDispatcher renderManager) {
    super.setRenderManager(renderManager);
    instance = this;
  }

  public void renderSkullModel(final float x, final float y, final float z, final int facing, float rotation, final int type, final GameProfile profile) {
    ChestLidModel modelskeletonhead = this.skullModel;
    // Only type 2 switches to the larger model. Types outside 1 to 4, including 0, get the
    // skeleton texture.
    switch(type) {
      case 1: {
        this.bindTexture(SkullRenderer.witherSkeletonTexture);
        break;
      }
      case 2: {
        this.bindTexture(SkullRenderer.zombieTexture);
        modelskeletonhead = this.largeSkullModel;
        break;
      }
      case 3: {
        // Starts from the default player texture and replaces it only when a profile is given and
        // its texture map has a SKIN entry.
        ResourceLocation resourcelocation = AbstractClientPlayer.defaultTexture;
        if(profile != null) {
          final Minecraft minecraft = Minecraft.getMinecraft();
          final Map map = minecraft.getSkinManager().getTextures(profile);
          if(map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
            resourcelocation = minecraft.getSkinManager().loadSkin((MinecraftProfileTexture) map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
          }
        }

        this.bindTexture(resourcelocation);
        break;
      }

      case 4: {
        this.bindTexture(creeperTexture);
        break;
      }
      default: {
        this.bindTexture(SkullRenderer.skeletonTexture);
        break;
      }
    }

    GL11.glPushMatrix();
    GL11.glDisable(GL11.GL_CULL_FACE);
    // Facing 1 keeps the given rotation and offsets only x and z. Facing 2 also keeps it, with its
    // own offset. Facing 3 forces 180 degrees, facing 4 forces 270, and 0 and 5 to 7 force 90.
    if(facing != 1) {
      switch(facing) {
        case 2: {
          GL11.glTranslatef(x + 0.6627907F * 0.75438595F, y + 0.11578947F * 2.159091F, z + 0.3505263F * 2.1111112F);
          break;
        }
        case 3: {
          GL11.glTranslatef(x + 1.323077F * 0.37790698F, y + 0.0051020407F * 49.0F, z + 1.3934426F * 0.18658823F);
          rotation = 180.0f;
          break;
        }
        case 4: {
          GL11.glTranslatef(x + 0.04404762F * 16.8F, y + 0.5511364F * 0.45360824F, z + 0.53571427F * 0.93333334F);
          rotation = 270.0f;
          break;
        }
        default: {
          GL11.glTranslatef(x + 0.13F * 2.0F, y + 2.6176472F * 0.09550562F, z + 22.666666F * 0.022058824F);
          rotation = 90.0f;
          break;
        }
      }
    } else {
      GL11.glTranslatef(x + 0.6363636F * 0.7857143F, y, z + 0.77586204F * 0.64444447F);
    }
    final float f = 0.06605114F * 0.94623655F;
    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    GL11.glScalef(-1.0f, -1.0f, 1.0f);
    GL11.glEnable(GL11.GL_ALPHA_TEST);
    modelskeletonhead.render((Entity)null, 0.0f, 0.0f, 0.0f, rotation, 0.0f, f);
    // Popping undoes the translation and mirror scale, so they do not carry over into later
    // drawing.
    GL11.glPopMatrix();
  }

  @Override
  public void render(final TileEntityBase tile, final double x, final double y, final double z, final float partialTicks) {
    // A tile that is not a TileEntitySkull makes this cast throw ClassCastException.
    this.renderSkullBlock((TileEntitySkull)tile, x, y, z, partialTicks);
  }
}
