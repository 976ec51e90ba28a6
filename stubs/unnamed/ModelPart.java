// Stand-in for the game engine's model part: boxes (built as ModelBox) around a rotation point, turned by
// its angles (radians), shifted by its offset (in blocks) and drawn at a scale (one texel per pixel: 1/16).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelPart {
    public float textureWidth, textureHeight;
    public float rotationPointX, rotationPointY, rotationPointZ;
    public float rotateAngleX, rotateAngleY, rotateAngleZ;
    public float offsetX, offsetY, offsetZ;
    public boolean flipU, flipV, showModel = true;
    private int textureOffsetX, textureOffsetY;
    private final BaseModel model;
    private final String name;
    private final List<ModelBox> boxes = new ArrayList<>();

    public ModelPart(BaseModel model, String name) {
        this.model = model;
        this.name = name;
        this.textureWidth = model.textureWidth;
        this.textureHeight = model.textureHeight;
    }

    public ModelPart(BaseModel model) {
        this(model, null);
    }

    public ModelPart(BaseModel model, int u, int v) {
        this(model);
        setTextureOffset(u, v);
    }

    public ModelPart setTextureOffset(int u, int v) {
        textureOffsetX = u;
        textureOffsetY = v;
        return this;
    }

    public ModelPart setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        return this;
    }

    /** A box whose texture offset the model keeps under "part.box". */
    public ModelPart addBox(String boxName, float x, float y, float z, int width, int height, int depth) {
        // Only the box gets the model's offset; the game's part also takes it as its own texture
        // offset.
        int[] uv = model.getTextureOffset(name + "." + boxName);
        boxes.add(new ModelBox(this, uv[0], uv[1], x, y, z, width, height, depth, 0.0F));
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth) {
        return addBox(x, y, z, width, height, depth, 0.0F);
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth, float expand) {
        boxes.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, expand));
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    /**
     * Boxes go through the tessellator on every call; the game compiles them once into a display
     * list and also draws child parts.
     */
    public void render(float scale) {
        if (!showModel) return;
        GL11.glPushMatrix();
        GL11.glTranslatef(offsetX + rotationPointX * scale, offsetY + rotationPointY * scale, offsetZ + rotationPointZ * scale);
        GL11.glRotatef((float) Math.toDegrees(rotateAngleZ), 0, 0, 1);
        GL11.glRotatef((float) Math.toDegrees(rotateAngleY), 0, 1, 0);
        GL11.glRotatef((float) Math.toDegrees(rotateAngleX), 1, 0, 0);
        for (ModelBox box : boxes) {
            box.render(Tessellator.instance, scale);
        }
        GL11.glPopMatrix();
    }
}
