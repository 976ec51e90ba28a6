/*
 * Builds a model of seven body boxes laid out in a row along z, plus three extra boxes attached at
 * segments 2, 4 and 1. The body boxes sway by a sine and cosine that depend on ageInTicks and the
 * segment index. setRotationAngles sets the angles of the body boxes, then copies each extra box's
 * angles from the segment it sits on. render applies the angles first and then draws all ten
 * parts.
 */
package unnamed;

public class LogoModel extends BaseModel {
    private ModelPart[] bodyBoxes;
    private ModelPart[] logoBoxes;
    private float[] baseYs;

    /**
     * Each row is {width, height, depth}, passed to addBox in that order; boxOffsets holds the two
     * ints given to each ModelPart constructor.
     */
    private static final int[][] boxSizes = new int[][]{{3, 2, 2}, {4, 3, 2}, {6, 4, 3}, {3, 3, 3}, {2, 2, 3}, {2, 1, 2}, {1, 1, 2}};
    private static final int[][] boxOffsets = new int[][]{{0, 0}, {0, 4}, {0, 9}, {0, 16}, {0, 22}, {11, 0}, {13, 4}};

    public LogoModel() {
        this.bodyBoxes = new ModelPart[7];
        this.baseYs = new float[7];

        float y = -3.5F;

        int i;
        for (i = 0; i < this.bodyBoxes.length; ++i) {
            this.bodyBoxes[i] = new ModelPart(this, boxOffsets[i][0], boxOffsets[i][1]);
            this.bodyBoxes[i].addBox((float) boxSizes[i][0] * 0.3529412F * -1.4166666F, 0.0F, (float) boxSizes[i][2] * -0.8333333F * 0.6F, boxSizes[i][0], boxSizes[i][1], boxSizes[i][2]);
            // The pivot height is 24 minus the box height, and the box starts at y = 0, so every
            // segment's bottom lands at y = 24.
            this.bodyBoxes[i].setRotationPoint(0.0F, (float) (24 - boxSizes[i][1]), y);
            this.baseYs[i] = y;
            // The guard keeps the loop from reading boxSizes[7] after the last segment.
            if (i < this.bodyBoxes.length - 1) {
                // For i = 0, the depths 2 and 2 give 4 × 0.5714286 × 0.875 = 2.0, so y moves from
                // -3.5 to -1.5.
                y += (float) (boxSizes[i][2] + boxSizes[i + 1][2]) * 0.5714286F * 0.875F;
            }
        }

        this.logoBoxes = new ModelPart[3];
        this.logoBoxes[0] = new ModelPart(this, 20, 0);
        // The box depth is the literal's character count, the z origin is scaled from the same
        // count, and baseYs[2] places the box at segment 2.
        this.logoBoxes[0].addBox(-5.0F, 0.0F, (float) "ExampleBrand".length() * 1.045977F * -0.47802198F, 10, 8, "ExampleBrand".length());
        this.logoBoxes[0].setRotationPoint(0.0F, 16.0F, this.baseYs[2]);

        this.logoBoxes[1] = new ModelPart(this, 20, 11);
        this.logoBoxes[1].addBox(-3.0F, 0.0F, (float) "EX-Sample".length() * 2.6666667F * -0.1875F, 6, 4, "EX-Sample".length());
        this.logoBoxes[1].setRotationPoint(0.0F, 20.0F, this.baseYs[4]);

        this.logoBoxes[2] = new ModelPart(this, 20, 18);
        this.logoBoxes[2].addBox(-3.0F, 0.0F, (float) "EX-Sample".length() * 2.6111112F * -0.19148935F, 6, 5, "EX-Sample".length());
        this.logoBoxes[2].setRotationPoint(0.0F, 19.0F, this.baseYs[1]);

    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        int i;

        for (i = 0; i < this.bodyBoxes.length; ++i) {
            this.bodyBoxes[i].render(scale);
        }

        for (i = 0; i < this.logoBoxes.length; ++i) {
            this.logoBoxes[i].render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        for (int i = 0; i < this.bodyBoxes.length; ++i) {
            // The X amplitude is scaled by 1 + |i - 2|, so segment 2 sways least and the segments
            // at either end sway most.
            this.bodyBoxes[i].rotateAngleX = MathHelper.sin(ageInTicks * 2.8461537F * 0.31621623F + (float) i * 0.8556701F * 0.17530121F * 0.68421054F * 4.5915585F) * 4.417865F * 0.7111111F * 0.7311828F * 0.06838235F * (float) (1 + Math.abs(i - 2));
            // The Z factor |i - 2| is zero for i = 2, so segment 2 never rotates about Z, and
            // logoBoxes[0] copies only its X angle.
            this.bodyBoxes[i].rotateAngleZ = MathHelper.cos(ageInTicks * 1.8333334F * 0.49090907F + (float) i * 0.04255319F * 3.5250003F * 0.4F * 7.853982F) * 10.262536F * 0.30612245F * 0.08409091F * 2.3783784F * (float) Math.abs(i - 2);
        }

        this.logoBoxes[0].rotateAngleX = this.bodyBoxes[2].rotateAngleX;
        this.logoBoxes[1].rotateAngleX = this.bodyBoxes[4].rotateAngleX;
        this.logoBoxes[1].rotateAngleZ = this.bodyBoxes[4].rotateAngleZ;
        this.logoBoxes[2].rotateAngleX = this.bodyBoxes[1].rotateAngleX;
        this.logoBoxes[2].rotateAngleZ = this.bodyBoxes[1].rotateAngleZ;
    }
}
