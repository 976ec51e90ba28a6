/*
 * Draws a text label above every other loaded player on the HUD each time a RenderEvent fires.
 * Each label point is found from the interpolated position of that player, relative to the local
 * player, then mapped to screen coordinates with gluProject and the world's saved camera matrices.
 * A player beside or behind the view gets a point swung a fixed angle off the look direction
 * instead. The label holds the name, the health coloured by band, an optional scoreboard score,
 * and any extra lines from a static map keyed by profile id string, which setTagsByPlayer fills.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class NameTagRenderer extends Module {

    /**
     * Refilled on every event: clear, put, then flip, so gluProject reads from index 0 with the
     * limit at 16.
     */
    public FloatBuffer modelviewBuffer = BufferUtils.createFloatBuffer(16);
    public FloatBuffer projectionBuffer = BufferUtils.createFloatBuffer(16);
    /**
     * Raw map whose values are cast to lists of strings when drawn; null means no extra lines are
     * drawn.
     */
    private static Map tagsByPlayer = null;

    public NameTagRenderer(String name) {
        super(name);

        setEnabled(true);
        registerEvent(RenderEvent.class, this::renderNameTags);
    }

    private void renderNameTags(RenderEvent event) {
        Minecraft mc = Minecraft.getMinecraft();

        IntBuffer viewport = BufferUtils.createIntBuffer(16);
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        // The world's camera matrices, read from GL when the world was drawn.
        modelviewBuffer.clear();
        // duplicate() gives an independent position, so copying does not advance the renderer's
        // own buffer.
        modelviewBuffer.put(mc.entityRenderer.modelview.duplicate()).flip();
        projectionBuffer.clear();
        projectionBuffer.put(mc.entityRenderer.projection.duplicate()).flip();

        float partialTicks = mc.partialTicks;
        // Interpolates between ticks; for example lastTickPosX 10, posX 11 and partialTicks 0.25
        // give 10.25. Entity coordinates later subtract these values, so they are relative to the
        // local player.
        float renderPosX = (float) (mc.thePlayer.lastTickPosX + (mc.thePlayer.posX - mc.thePlayer.lastTickPosX) * partialTicks);
        float renderPosY = (float) (mc.thePlayer.lastTickPosY + (mc.thePlayer.posY - mc.thePlayer.lastTickPosY) * partialTicks);
        float renderPosZ = (float) (mc.thePlayer.lastTickPosZ + (mc.thePlayer.posZ - mc.thePlayer.lastTickPosZ) * partialTicks);

        // Pitch and yaw are shifted by 90 and scaled by a constant product over 180 to give the
        // spherical angles; the vector built from them has length one.
        double theta = (mc.thePlayer.rotationPitch + 90) * (2.0638298988342285 * 1.5222149147874773) / 180;
        double phi = (mc.thePlayer.rotationYaw + 90) * (3.0676728737717527 * 1.0240963697433472) / 180;

        boolean hasTags = tagsByPlayer != null;

        Vec3 lookVec = new Vec3(
                Math.sin(theta) * Math.cos(phi),
                Math.cos(theta),
                Math.sin(theta) * Math.sin(phi)
        );
        // In view mode 2 the vector is negated, so the front/back test below uses the reversed
        // direction.
        if (mc.gameSettings.thirdPersonView == 2) {
            lookVec = new Vec3(
                    lookVec.xCoord * -1,
                    lookVec.yCoord * -1,
                    lookVec.zCoord * -1
            );
        }

        for (int i = 0; i < mc.theWorld.loadedEntityList.size(); i++) {
            Entity entityIn = mc.theWorld.loadedEntityList.get(i);

            if (entityIn != null && entityIn != mc.thePlayer) {
                if (entityIn instanceof AbstractClientPlayer) {
                    AbstractClientPlayer entityplayer = (AbstractClientPlayer) entityIn;
                    Scoreboard scoreboard = entityplayer.getWorldScoreboard();
                    Profiler objective = scoreboard.getSection(2);
                    float yOffset = 0.0F;

                    // Only within 10 blocks (squared distance under 100) with an objective present
                    // is the label raised to make room for the score.
                    if (entityplayer.getDistanceSqToEntity(mc.thePlayer) < 100) {
                        if (objective != null) {
                            yOffset += mc.fontRenderer.fontHeight * (0.7051282F * 0.05318182F);
                        }
                    }

                    float entityX = (float) (entityplayer.lastTickPosX + (entityplayer.posX - entityplayer.lastTickPosX) * partialTicks - renderPosX);
                    // The label sits above the player's height, with a smaller constant added
                    // while sneaking.
                    float entityY = (float) (entityplayer.lastTickPosY + (entityplayer.posY - entityplayer.lastTickPosY) * partialTicks - renderPosY) + entityplayer.height + (entityplayer.isSneaking()
                            ? 0.041666668F * 7.2F
                            : 1.9380952F * 0.2837838F
                    ) + yOffset;
                    float entityZ = (float) (entityplayer.lastTickPosZ + (entityplayer.posZ - entityplayer.lastTickPosZ) * partialTicks - renderPosZ);

                    Vec3 offset = new Vec3(entityX, entityY, entityZ);
                    // Kept so that a replacement point stays at the same range from the viewer.
                    double distance = offset.lengthVector();

                    Vec3 direction = offset.normalize();

                    // Both vectors are unit length, so this is the cosine of the angle between the
                    // look direction and the player.
                    double dot = lookVec.dotProduct(direction);

                    // At or below this threshold the player is beside or behind the view, so the
                    // point is rebuilt on a fixed angle from the look direction.
                    if (dot <= 1.476190447807312 * 0.013548387357273166) {
                        double angle = 1.2222222089767456 * 1.2709170418163362;
                        double sinAngle = Math.sin(0.8478260636329651 * 1.8321482446751198);
                        double cosAngle = Math.cos(0.42557342292852307 * 3.6500000953674316);
                        // Rotate the look vector about its cross product with the direction to the player
                        Vec3 axis = lookVec.crossProduct(direction).normalize();

                        double x = axis.xCoord;
                        double y = axis.yCoord;
                        double z = axis.zCoord;

                        // Axis–angle rotation matrix built from the unit axis and the fixed sine
                        // and cosine.
                        double m00 = cosAngle + x * x * (1 - cosAngle);
                        double m01 = x * y * (1 - cosAngle) - z * sinAngle;
                        double m02 = x * z * (1 - cosAngle) + y * sinAngle;

                        double m10 = y * x * (1 - cosAngle) + z * sinAngle;
                        double m11 = cosAngle + y * y * (1 - cosAngle);
                        double m12 = y * z * (1 - cosAngle) - x * sinAngle;

                        double m20 = z * x * (1 - cosAngle) - y * sinAngle;
                        double m21 = z * y * (1 - cosAngle) + x * sinAngle;
                        double m22 = cosAngle + z * z * (1 - cosAngle);

                        // Rotated look vector, scaled by the original distance.
                        entityX = (float) (distance * (m00 * lookVec.xCoord + m01 * lookVec.yCoord + m02 * lookVec.zCoord));
                        entityY = (float) (distance * (m10 * lookVec.xCoord + m11 * lookVec.yCoord + m12 * lookVec.zCoord));
                        entityZ = (float) (distance * (m20 * lookVec.xCoord + m21 * lookVec.yCoord + m22 * lookVec.zCoord));
                    }

                    FloatBuffer windowCoords = BufferUtils.createFloatBuffer(3);
                    GLU.gluProject(entityX, entityY, entityZ, modelviewBuffer, projectionBuffer, viewport, windowCoords);

                    // Window pixels are divided by the GUI scale; GL's origin is bottom-left, so y
                    // is flipped. For example, window y 600 at scale 2 with scaled height 540
                    // places the label at 240.
                    float x = windowCoords.get(0) / event.getResolution().getScaleFactor();
                    float y = windowCoords.get(1) / event.getResolution().getScaleFactor();

                    GL11.glPushMatrix();
                    GL11.glTranslatef(x, event.getResolution().getScaledHeight() - y, 0.0F);

                    float health = entityplayer.getHealth();

                    // The health part is left out only when health is exactly 1.0.
                    String text = entityplayer.getCommandSenderName() + (health != 1.0 ? " | " + getHealthColor(health) + health : "");

                    if (objective != null) {
                        ScoreEntry score = scoreboard.getValueFromObjective(entityplayer.getCommandSenderName(), objective);
                        text += ChatColor.WHITE + " | " + getHealthColor(score.getScorePoints()) + score.getScorePoints();
                    }

                    // Width is measured without colour codes so the label centres on its visible
                    // text; it is drawn one font height above the anchor.
                    float width = mc.fontRenderer.getStringWidth(ChatColor.stripColor(text));
                    mc.fontRenderer.drawString(text, (float) ((int) -width / 2), (float) -mc.fontRenderer.fontHeight, -1);

                    // Extra lines stack upward from twice the font height, sharing the main
                    // label's left edge.
                    if (hasTags && tagsByPlayer.containsKey(entityplayer.getGameProfile().getId().toString())) {
                        List tagLines = (List) tagsByPlayer.get(entityplayer.getGameProfile().getId().toString());
                        int index = 1;
                        for (String line : (List<String>) tagLines) {
                            index++;
                            mc.fontRenderer.drawString(line, (int) -width / 2, -mc.fontRenderer.fontHeight * index, -1);
                        }
                    }

                    GL11.glPopMatrix();
                }
            }
        }
    }

    /**
     * Bands: above 15 dark green, above 10 yellow, above 5 red, otherwise dark red; for example,
     * 15 gives yellow and 5 gives dark red.
     */
    private ChatColor getHealthColor(float value) {
        ChatColor color;

        if (value > 15) {
            color = ChatColor.DARK_GREEN;
        } else if (value > 10) {
            color = ChatColor.YELLOW;
        } else if (value > 5) {
            color = ChatColor.RED;
        } else {
            color = ChatColor.DARK_RED;
        }

        return color;
    }

    public static Map getTagsByPlayer() {
        return tagsByPlayer;
    }

    /**
     * Takes effect from the next event; null turns the extra lines off.
     */
    public static void setTagsByPlayer(Map tags) {
        tagsByPlayer = tags;
    }
}
