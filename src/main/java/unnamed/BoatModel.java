/*
 * Builds an open box shape from six ModelPart pieces once in the constructor and draws them in
 * render. A base plate and an inset panel share one rotation point and four walls sit on its
 * edges. render moves only the inset panel before drawing parts 0 to 5 in order.
 */
package unnamed;

public class BoatModel extends BaseModel
{
    public ModelPart[] boxes = new ModelPart[7];

    public BoatModel() {
        this.boxes[0] = new ModelPart(this, 0, 10);
        this.boxes[1] = new ModelPart(this, 0, 0);
        this.boxes[2] = new ModelPart(this, 0, 0);
        this.boxes[3] = new ModelPart(this, 0, 0);
        this.boxes[4] = new ModelPart(this, 0, 0);
        this.boxes[5] = new ModelPart(this, 44, 10);
        // All part sizes and pivots come from these values; with width 20 the side walls pivot at
        // x = -20/2 + 1 = -9 and 9, and with height 16 the end walls pivot at z = -7 and 7.
        int altWidth = 20;
		int altDepth = 8;
		int altHeight = 16;
		int offset = 4;
        this.boxes[0].addBox(-altWidth / 2, -altHeight / 2, -1, altWidth, altHeight, 2, 0.0f);
        this.boxes[0].setRotationPoint(0.0f, offset, 0.0f);
        this.boxes[5].addBox(-altWidth / 2 + 1, -altHeight / 2 + 1, -1, altWidth - 2, altHeight - 2, 1, 0.0f);
        this.boxes[5].setRotationPoint(0.0f, offset, 0.0f);
        this.boxes[1].addBox(-altWidth / 2 + 2, -altDepth - 1, -1, altWidth - 4, altDepth, 2, 0.0f);
        this.boxes[1].setRotationPoint(-altWidth / 2 + 1, offset, 0.0f);
        this.boxes[2].addBox(-altWidth / 2 + 2, -altDepth - 1, -1, altWidth - 4, altDepth, 2, 0.0f);
        this.boxes[2].setRotationPoint(altWidth / 2 - 1, offset, 0.0f);
        this.boxes[3].addBox(-altWidth / 2 + 2, -altDepth - 1, -1, altWidth - 4, altDepth, 2, 0.0f);
        this.boxes[3].setRotationPoint(0.0f, offset, -altHeight / 2 + 1);
        this.boxes[4].addBox(-altWidth / 2 + 2, -altDepth - 1, -1, altWidth - 4, altDepth, 2, 0.0f);
        this.boxes[4].setRotationPoint(0.0f, offset, altHeight / 2 - 1);
        this.boxes[0].rotateAngleX = 0.68421054f * 2.2957792f;
        this.boxes[1].rotateAngleY = 1.6190476f * 2.9105933f;
        this.boxes[2].rotateAngleY = 0.84810126f * 1.852133f;
        this.boxes[3].rotateAngleY = 2.7131937f * 1.1578947f;
        this.boxes[5].rotateAngleX = -0.3926991f * 4.0f;
    }

    @Override
    public void render(final Entity entity, final float swing, final float swingAmount, final float age, final float yaw, final float pitch, final float scale) {
        // The age argument serves as a vertical shift for the inset panel: age 0 gives 4, matching
        // the constructor's offset, and age 2 gives 2.
        this.boxes[5].rotationPointY = 4 - age;
        for (int i = 0; i < 6; ++i) {
            this.boxes[i].render(scale);
        }
    }
}
