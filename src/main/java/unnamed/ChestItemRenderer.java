/*
 * Draws a chest tile entity as a single or double chest model, picking a trapped, Christmas or
 * normal texture. renderChest reads the block's facing and neighbours, then builds a GL transform
 * that rotates the model about the block centre. It interpolates the lid angle for the partial
 * tick and eases it before setting the lid rotation. The generic render entry point only casts and
 * delegates.
 */
package unnamed;

import java.util.Calendar;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ChestItemRenderer extends AbstractRenderer
{
  private static final ResourceLocation trappedDoubleTexture = new ResourceLocation("textures/entity/chest/trapped_double.png");
  private static final ResourceLocation christmasDoubleTexture = new ResourceLocation("textures/entity/chest/christmas_double.png");
  private static final ResourceLocation normalDoubleTexture = new ResourceLocation("textures/entity/chest/normal_double.png");
  private static final ResourceLocation trappedTexture = new ResourceLocation("textures/entity/chest/trapped.png");
  private static final ResourceLocation christmasTexture = new ResourceLocation("textures/entity/chest/christmas.png");
  private static final ResourceLocation normalTexture = new ResourceLocation("textures/entity/chest/normal.png");
  private ChestModel singleChestModel = new ChestModel();

  private ChestModel doubleChestModel = new LargeChestModel();

  /**
   * This is computed once in the constructor, so a renderer built outside the date range keeps
   * normal textures until it is recreated.
   */
  private boolean isChristmas;

  public ChestItemRenderer()
  {
    // Calendar.MONTH counts from 0, hence the + 1 to compare against 12.
    Calendar calendar = Calendar.getInstance();
    // December 24th to 26th
    if (calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DAY_OF_MONTH) >= 24 && calendar.get(Calendar.DAY_OF_MONTH) <= 26)
    {
      isChristmas = true;
    }
  }

  public void renderChest(final ChestTileEntity teChest,
      final double x, final double y, final double z,
      final float partial)
  {
    int metadata = 0;

    // A tile entity with no world, as when drawn as an item, has no facing or neighbours, so
    // metadata stays 0.
    if (!teChest.hasWorld())
    {
      metadata = 0;
    }
    else
    {

      // Get state
      final Block tile = teChest.getBlockType();
      metadata = teChest.getBlockMetadata();
      // Metadata 0 on a chest block means no facing yet, so updateFacing sets one and the value is
      // read again.
      if (tile instanceof ChestBlock && metadata == 0)
      {
        ((ChestBlock) tile)
            .updateFacing(
                teChest.getWorld(),
                teChest.xCoord,
                teChest.yCoord,
                teChest.zCoord);
        metadata = teChest.getBlockMetadata();
      }
      // This must run before the neighbour fields below are read, because they decide both whether
      // this half draws and which model it uses.
      teChest.checkForAdjacentChests();

    }

    // Only the chest without a neighbour on the negative sides renders
    if (teChest.adjacentChestZNeg == null
        && teChest.adjacentChestXNeg == null)
    {
      ChestModel modelchest = null;

      // Single chest
      if (teChest.adjacentChestXPos == null
          && teChest.adjacentChestZPos == null)
      {
        modelchest = singleChestModel;
        // Chest type 1 gets the trapped texture, and every other type gets the Christmas or normal
        // one.
        if (teChest.getChestType() == 1)
        {
          bindTexture(trappedTexture);
        }
        else
        {
          if (isChristmas)
          {
            bindTexture(christmasTexture);
          }
          else
          {
            bindTexture(normalTexture);
          }
        }
      }
      // Double chest
      else
      {
        modelchest = doubleChestModel;
        if (teChest.getChestType() == 1)
        {
          bindTexture(trappedDoubleTexture);
        }
        else
        {
          if (isChristmas)
          {
            bindTexture(christmasDoubleTexture);
          }
          else
          {
            bindTexture(normalDoubleTexture);
          }
        }
      }
      GL11.glPushMatrix();
      // GL_RESCALE_NORMAL
      GL11.glEnable(GL12.GL_RESCALE_NORMAL);
      // White keeps the texture's own colours and undoes any tint left by earlier drawing.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glTranslatef((float) x, (float) y + 1.0F, (float) z + 1.0F);

      float scale = 1.0F;
      // Negating Y and Z mirrors those axes. scale is 1, so the size stays the same.
      GL11.glScalef(scale, -scale, -scale);
      // Each pair of factors multiplies to about 0.5, moving the pivot to the block centre before
      // the yaw rotation.
      GL11.glTranslatef(0.53571427F * 0.93333334F,
          4.117647F * 0.12142857F, 0.5F * 1.0F);

      int rotation = 0;

      // Only metadata 2 to 5 set a yaw. Any other value, including 0, leaves rotation at 0, the same as
      // metadata 3.
      if (metadata == 2)
      {
        rotation = 180;
      }

      if (metadata == 3)
      {
        rotation = 0;
      }

      if (metadata == 4)
      {
        rotation = 90;
      }

      if (metadata == 5)
      {
        rotation = -90;
      }

      // For these two facing and neighbour combinations, the model shifts one block before the
      // rotation so the turned double model stays on the chest's blocks.
      if (metadata == 2 && teChest.adjacentChestXPos != null)
      {
        GL11.glTranslatef(1.0F, 0.0F, 0.0F);
      }

      if (metadata == 5 && teChest.adjacentChestZPos != null)
      {
        GL11.glTranslatef(0.0F, 0.0F, -1.0F);
      }

      GL11.glRotatef(
          rotation, 0.0F, 1.0F, 0.0F);

      // These products are about -0.5 each, undoing the earlier centre offset after the rotation.
      GL11.glTranslatef(0.75409836F * -0.6630435F,
          -0.5104167F * 0.97959185F, 1.0833334F * -0.46153843F);

      // This blends the previous and current lid angles by the partial tick. For example, prev
      // 0.2, current 0.4 and partial 0.5 give 0.3.
      float lidAngle = teChest.prevLidAngle
          + (teChest.lidAngle - teChest.prevLidAngle)
          * partial;

      if (teChest.adjacentChestZNeg != null)
      {
        float neighbourAngle = teChest.adjacentChestZNeg.prevLidAngle
            + (teChest.adjacentChestZNeg.lidAngle
                - teChest.adjacentChestZNeg.prevLidAngle)
                * partial;
        if (neighbourAngle > lidAngle)
        {
          lidAngle = neighbourAngle;
        }
      }

      if (teChest.adjacentChestXNeg != null)
      {
        final float neighbourAngle = teChest.adjacentChestXNeg.prevLidAngle
            + (teChest.adjacentChestXNeg.lidAngle
                - teChest.adjacentChestXNeg.prevLidAngle)
                * partial;
        if (neighbourAngle > lidAngle)
        {
          lidAngle = neighbourAngle;
        }
      }

      // Eases the lid as 1 - (1 - lidAngle)^3. For example, lidAngle = 0.5 gives 0.875, so the lid opens fast
      // and then slows.
      float easedAngle = 1.0F - lidAngle;
      easedAngle = 1.0F - easedAngle * easedAngle * easedAngle;
      // The factors multiply to about 3.1416, so a fully eased angle of 1 tilts the lid about
      // 1.571 radians, or 90 degrees, backward.
      modelchest.chestLid.rotateAngleX = -(easedAngle
          * (1.7756829F * 1.7692307F) / 2.0F);

      modelchest.renderAll();
      GL11.glDisable(GL12.GL_RESCALE_NORMAL);
      GL11.glPopMatrix();
      // The colour is reset to white after the pop so later draws are not tinted.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
  }

  @Override
  public void render(TileEntityBase te, double x, double y, double z, float partialTicks)
  {
    // Only ChestTileEntity instances are accepted, and any other type fails this cast.
    renderChest((ChestTileEntity) te, x, y, z, partialTicks);
  }
}
