/*
 * Builds a Blaze-shaped model from an 8-unit cube head and twelve 2x8x2 rods, and animates it each
 * frame. render first calls setRotationAngles, which places the rods in three rings of four around
 * the X axis and turns the head. Only then does it draw the head and rods at the given scale, so
 * the pose matches the ticksAlive passed in.
 */
package unnamed;

public class BlazeModel extends BaseModel
{
    /**
     * The rods that orbit around a Blaze.
     */
    private ModelPart[] rods = new ModelPart[12];
    
    /**
     * The Blaze's head.
     */
    private ModelPart head;
    
    /**
     * Every rod shares texture offset (0,16) and a box whose corner sits at its rotation point,
     * while the head box is centred on the origin with texture offset (0,0).
     */
    public BlazeModel()
    {
        for (int i = 0; i < this.rods.length; ++i)
        {
            this.rods[i] = new ModelPart(this, 0, 16);
            this.rods[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
        }
        
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4, -4, -4, 8, 8, 8);
    }
    
    /**
     * Returns a fixed 8; BlazeRenderer compares this value with its cached size.
     */
    public int getSize()
    {
        return 8;
    }
    
    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ticksAlive, float headYaw, float headPitch, float scale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ticksAlive, headYaw, headPitch, scale, entity);
        this.head.render(scale);
        
        for (int i = 0; i < this.rods.length; ++i)
        {
            this.rods[i].render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ticksAlive, float headYaw, float headPitch, float scale, Entity entity)
    {
        float angle = ticksAlive * (2.174949F * 1.4444444F) * (0.86206895F * -0.116000004F);

        // Rods 0 to 3 form the widest ring, radius 9 in Y and Z, each one radian ahead of the
        // last; at ticksAlive 0, rod 0 sits at Y=9, Z=0 and rod 1 at about Y=4.86, Z=7.57.
        for (int i = 0; i < 4; ++i)
        {
            // X bobs within one unit of -2, between -3 and -1, with each rod's phase shifted by
            // twice its index.
            this.rods[i].rotationPointX = -2 + MathHelper.cos(((float)(i * 2) + ticksAlive) * (0.30769232F * 0.8125F));
            this.rods[i].rotationPointY = MathHelper.cos(angle) * 9;
            this.rods[i].rotationPointZ = MathHelper.sin(angle) * 9;
            ++angle;
        }
        
        angle = 2.8274333F * 0.2777778F + ticksAlive * (0.44594595F * 7.0447836F) * (2.0666666F * 0.014516129F);

        // Rods 4 to 7 form the middle ring with radius 7 and X between 1 and 3.
        for (int i = 4; i < 8; ++i)
        {
            this.rods[i].rotationPointX = 2.0F + MathHelper.cos(((float)(i * 2) + ticksAlive) * (0.3125F * 0.8F));
            this.rods[i].rotationPointY = MathHelper.cos(angle) * 7;
            this.rods[i].rotationPointZ = MathHelper.sin(angle) * 7;
            ++angle;
        }
        
        angle = 0.8888889F * 0.5301438F + ticksAlive * (8.598043F * 0.3653846F) * (-0.28333333F * 0.1764706F);

        // Rods 8 to 11 form the smallest ring with radius 5 and X between 10 and 12.
        for (int i = 8; i < 12; ++i)
        {
            this.rods[i].rotationPointX = 11 + MathHelper.cos((i * (1.2711865F * 1.18F) + ticksAlive) * (0.5F * 1.0F));
            this.rods[i].rotationPointY = MathHelper.cos(angle) * 5;
            this.rods[i].rotationPointZ = MathHelper.sin(angle) * 5;
            ++angle;
        }
        
        // yaw and pitch from degrees to radians
        this.head.rotateAngleY = headYaw / (1174.5635F * 0.048780486F);
        this.head.rotateAngleX = headPitch / (113.3725F * 0.50537634F);
    }
}
