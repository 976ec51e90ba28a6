// Stand-in for the game engine's model part: textured boxes turned about a rotation point, drawn in model units
// (1/16 block by default).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelPart {
    public float rotationPointX, rotationPointY, rotationPointZ;
    public float rotateAngleX, rotateAngleY, rotateAngleZ;
    public float offsetX, offsetY, offsetZ;
    public boolean showModel = true;
    private final List<float[]> boxes = new ArrayList<>();
    private int textureOffsetX, textureOffsetY;
    private float textureWidth, textureHeight;

    public ModelPart(ModelBiped model) {
        this(model, 0, 0);
    }

    public ModelPart(ModelBiped model, int u, int v) {
        textureWidth = model.textureWidth;
        textureHeight = model.textureHeight;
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

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth, float inflate) {
        boxes.add(new float[]{x - inflate, y - inflate, z - inflate, x + width + inflate, y + height + inflate, z + depth + inflate,
                textureOffsetX, textureOffsetY, width, height, depth});
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth) {
        return addBox(x, y, z, width, height, depth, 0.0F);
    }

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public void render(float scale) {
        if (!showModel) return;
        GL11.glPushMatrix();
        GL11.glTranslatef(offsetX + rotationPointX * scale, offsetY + rotationPointY * scale, offsetZ + rotationPointZ * scale);
        GL11.glRotatef(rotateAngleZ * (180F / (float) Math.PI), 0, 0, 1);
        GL11.glRotatef(rotateAngleY * (180F / (float) Math.PI), 0, 1, 0);
        GL11.glRotatef(rotateAngleX * (180F / (float) Math.PI), 1, 0, 0);
        GL11.glScalef(scale, scale, scale);
        GL11.glBegin(GL11.GL_QUADS);
        for (float[] b : boxes) {
            float u = b[6], v = b[7], w = b[8], h = b[9], d = b[10];
            face(u + d + w, v + d, d, h, b[3], b[1], b[2], b[3], b[4], b[5], true);
            face(u, v + d, d, h, b[0], b[1], b[5], b[0], b[4], b[2], true);
            face(u + d, v, w, d, b[0], b[1], b[5], b[3], b[1], b[2], false);
            face(u + d + w, v, w, d, b[0], b[4], b[2], b[3], b[4], b[5], false);
            face(u + d, v + d, w, h, b[0], b[1], b[2], b[3], b[4], b[2], true);
            face(u + d + w + d, v + d, w, h, b[3], b[1], b[5], b[0], b[4], b[5], true);
        }
        GL11.glEnd();
        GL11.glPopMatrix();
    }

    /**
     * One face from corner (x0,y0,z0) to (x1,y1,z1); a side face runs along x or z at constant height steps.
     */
    private void face(float u, float v, float w, float h, float x0, float y0, float z0, float x1, float y1, float z1, boolean side) {
        float u0 = u / textureWidth, u1 = (u + w) / textureWidth, v0 = v / textureHeight, v1 = (v + h) / textureHeight;
        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex3f(x0, y0, z0);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex3f(x1, y0, side ? z1 : z0);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex3f(x1, y1, z1);
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex3f(x0, y1, side ? z0 : z1);
    }
}
