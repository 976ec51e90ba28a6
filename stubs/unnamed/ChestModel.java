// Stand-in for the game engine's chest model: a base, a lid hinged at its back top edge and a latch that
// turns with the lid; drawn at 1/16.
package unnamed;

public class ChestModel extends BaseModel {
    public ModelPart chestLid, chestKnob, chestBelow;

    public ChestModel() {
        this(14, 64);
    }

    protected ChestModel(int width, int textureWidth) {
        this.textureWidth = textureWidth;
        this.textureHeight = 64;
        chestLid = new ModelPart(this, 0, 0);
        chestLid.addBox(0, -5, -14, width, 5, 14);
        chestLid.setRotationPoint(1, 7, 15);
        chestKnob = new ModelPart(this, 0, 0);
        chestKnob.addBox(-1, -2, -15, 2, 4, 1);
        chestKnob.setRotationPoint(1 + width / 2.0F, 7, 15);
        chestBelow = new ModelPart(this, 0, 19);
        chestBelow.addBox(0, 0, 0, width, 10, 14);
        chestBelow.setRotationPoint(1, 6, 1);
    }

    public void renderAll() {
        chestKnob.rotateAngleX = chestLid.rotateAngleX;
        chestLid.render(0.0625F);
        chestKnob.render(0.0625F);
        chestBelow.render(0.0625F);
    }
}
