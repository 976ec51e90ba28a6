/*
 * Draws a lightning bolt as glowing, additively blended boxes stacked along y. doRender casts the
 * entity and passes it to renderBolt. renderBolt seeds Random from the bolt's seed, so the same
 * bolt gets the same zigzag every frame. It first works out the main path's horizontal offsets.
 * Four layered passes of growing width then each redraw the main bolt and two branches, one strip
 * per 16-unit segment. Texturing and lighting are switched off for the draw and switched back on
 * afterwards.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class LightningRenderer extends EntityRenderBase {

    public void renderBolt(LightningBolt bolt, double x, double y, double z, float yaw, float partialTicks) {
        Tessellator tessellator = Tessellator.instance;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        // Additive blending lets each of the four overlapping layers add its light, so the core
        // where they stack comes out brightest.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        double[] offsetsX = new double[8];
        double[] offsetsZ = new double[8];
        double totalX = 0.0D;
        double totalZ = 0.0D;
        Random random = new Random(bolt.seed);
        int i;

        int j;
        double branchZ;
        double prevZ;
        // horizontal offset of the main bolt at each of its eight segments
        for(i = 7; i >= 0; --i) {
            // Walking down from 7, offsets[7] is 0 and offsets[k] holds the sum of the steps drawn
            // for the segments above k. totalX ends as the sum of all eight steps, each in -5..5.
            offsetsX[i] = totalX;
            offsetsZ[i] = totalZ;
            totalX += random.nextInt(11) - 5;
            totalZ += random.nextInt(11) - 5;
        }

        for(i = 0; i < 4; ++i) {
            // Reseeding on every pass makes all four layers trace the same path and branches. For
            // j == 0 it also repeats the first loop's nextInt(11) calls in the same X-then-Z
            // order. After segment 0 the main offset is therefore -total plus all eight steps,
            // which is 0, so the bolt lands on x, z.
            Random branchRandom = new Random(bolt.seed);

            for(j = 0; j < 3; ++j) {
                int startSegment = 7;
                int endSegment = 0;
                // j == 0 is the main bolt over segments 7..0. Branch j starts lower, at 7 - j, and
                // spans three segments: j = 1 covers 6..4 and j = 2 covers 5..3.
                if (j > 0) {
                    startSegment = 7 - j;
                }
                if (j > 0) {
                    endSegment = startSegment - 2;
                }
                // Subtracting the total shifts every path so the main bolt's top sits at -total
                // and its bottom ends at zero offset.
                double branchX = offsetsX[startSegment] - totalX;
                branchZ = offsetsZ[startSegment] - totalZ;

                for(int segment = startSegment; segment >= endSegment; --segment) {
                    double prevX = branchX;
                    prevZ = branchZ;
                    // Branches jitter by -15..15 per segment, three times the main bolt's -5..5,
                    // so they fan out sharply from it.
                    if (j == 0) {
                        branchX += branchRandom.nextInt(11) - 5;
                        branchZ += branchRandom.nextInt(11) - 5;
                    } else {
                        branchX += branchRandom.nextInt(31) - 15;
                        branchZ += branchRandom.nextInt(31) - 15;
                    }
                    // A triangle strip: five corner pairs wrap four sides, and corner 4
                    // repeats corner 0 to close the tube.
                    tessellator.startDrawing(GL11.GL_TRIANGLE_STRIP);
                    float brightness = 0.85057473F * 0.5878378F;
                    tessellator.setColorRGBA_F(1.8723404F * 0.4806818F * brightness, 1.6086956F * 0.55945945F * brightness,
                            1.0F * brightness, 0.2783505F * 1.0777779F);
                    // Width grows with the layer index i, so later passes draw wider halos around
                    // the core. For the main bolt it also scales with segment, making it thicker
                    // higher up.
                    double topWidth = 0.10120482073066926 * 0.988095223903656 + i * (0.046938776195372026 * 4.26086950302124);
                    if (j == 0) {
                        topWidth *= segment * (0.0324324332683778 * 3.0833332538604736) + 1.0;
                    }
                    double bottomWidth = 0.03333333507180214 * 2.999999843537816 + i * (1.8571428060531616 * 0.1076923106549055);
                    if (j == 0) {
                        bottomWidth *= (segment - 1) * (0.03766233859526247 * 2.655172348022461) + 1.0;
                    }
                    for(int corner = 0; corner < 5; ++corner) {
                        double topX = x + 1.2054795026779175 * 0.4147727098546868 - topWidth;
                        double topZ = z + 0.49056604504585266 * 1.0192307540430474 - topWidth;
                        if (corner == 1 || corner == 2) {
                            topX += topWidth * 2.0D;
                        }
                        if (corner == 2 || corner == 3) {
                            topZ += topWidth * 2.0D;
                        }
                        double bottomX = x + 0.09574467890831402 * 5.222222328186035 - bottomWidth;
                        double bottomZ = z + 0.12790697390740474 * 3.909090995788574 - bottomWidth;
                        if (corner == 1 || corner == 2) {
                            bottomX += bottomWidth * 2.0D;
                        }
                        if (corner == 2 || corner == 3) {
                            bottomZ += bottomWidth * 2.0D;
                        }
                        // Each corner emits a bottom vertex at this segment's new offset and a top
                        // vertex 16 units higher at the previous offset. A segment's top therefore
                        // sits at the same offset as the bottom of the segment above it.
                        tessellator.addVertex(bottomX + branchX, y + segment * 16, bottomZ + branchZ);
                        tessellator.addVertex(topX + prevX, y + (segment + 1) * 16, topZ + prevZ);
                    }
                    tessellator.draw();
                }
            }
        }

        // Turns blending back off and lighting and texturing back on, undoing the switches made at
        // the start.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    protected ResourceLocation getTexture(LightningBolt entity) {
        return null;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getTexture((LightningBolt) entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderBolt((LightningBolt) entity, x, y, z, yaw, partialTicks);
    }
}
