/*
 * Builds a chain of shader passes from a JSON resource and keeps the state it needs while
 * rendering. The constructor reads the output size from mainTarget, builds the projection and
 * calls loadConfig, which parses every "targets" entry into named framebuffers before it parses
 * "passes". Each pass is bound to an input and output framebuffer, then given aux targets and
 * uniform values. Parse failures become ShaderCompileException with path keys added from the
 * innermost level outward, and they are rethrown unchecked. At render time, resize follows
 * mainTarget's size, update feeds a wrapped time value to every pass, and clear releases
 * framebuffers and passes.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.vecmath.Matrix4f;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;

public class PostProcessChain {

    private final Framebuffer mainTarget;
    private final ResourceManager resourceManager;
    private final String name;
    /**
     * Passes in JSON order; parseUniform writes to the last element, so order of insertion
     * matters.
     */
    private final List passes = Lists.newArrayList();
    /**
     * Named intermediate framebuffers; "minecraft:main" is never stored here but resolved by
     * findTarget.
     */
    private final Map targets = Maps.newHashMap();
    /**
     * Only targets whose size equalled the output size when created; resize changes these and
     * leaves others at their fixed size.
     */
    private final List screenSizedTargets = Lists.newArrayList();
    private Matrix4f projectionMatrix;
    /**
     * Default size for targets that omit width or height, kept equal to mainTarget's size.
     */
    private int outputWidth;
    private int outputHeight;
    /**
     * Elapsed time in ticks, kept within (0, 20] by update.
     */
    private float timeAccumulator;
    /**
     * Previous partial tick, used to notice when a new tick has started.
     */
    private float lastTime;
    
    /**
     * The output size is set before loadConfig because parseTarget uses it as the default target
     * size.
     */
    public PostProcessChain(TextureManager textureManager, ResourceManager resourceManager, Framebuffer mainTarget, ResourceLocation shaderJSONResourceLocation) {
        
        this.resourceManager = resourceManager;
        this.mainTarget = mainTarget;
        timeAccumulator = 0.0F;
        lastTime = 0.0F;
        outputWidth = mainTarget.framebufferWidth;
        outputHeight = mainTarget.framebufferHeight;
        name = shaderJSONResourceLocation.toString();
        setupProjection();
        loadConfig(textureManager, shaderJSONResourceLocation);
    }

    /**
     * Targets are fully parsed before passes, so a pass can only name targets listed in "targets"
     * or the main target. For a failure in the second uniform of the third pass, "uniforms[1]" is
     * prepended first and "passes[2]" after it, and the outer catch then adds the file path.
     */
    public void loadConfig(TextureManager textureManager, ResourceLocation shaderJSONResourceLocation) {
        try {
            JsonParser jsonparser = new JsonParser();
            InputStream inputstream = null;

            try {
                inputstream = resourceManager.getResource(shaderJSONResourceLocation).getInputStream();
                JsonObject jsonobject = jsonparser.parse(IOUtils.toString(inputstream, Charsets.UTF_8)).getAsJsonObject();
                JsonArray jsonarray;
                int i;
                Iterator iterator;

                if (JsonUtils.hasField(jsonobject, "targets")) {
                    jsonarray = jsonobject.getAsJsonArray("targets");
                    i = 0;
                    iterator = jsonarray.iterator();

                    while (iterator.hasNext()) {
                        JsonElement jsonelement = (JsonElement) iterator.next();

                        try {
                            parseTarget(jsonelement);
                        } catch (Exception exception) {
                            ShaderCompileException wrapped = ShaderCompileException.wrap(exception);
                            wrapped.prependKey("targets[" + i + "]");
                            throw wrapped;
                        }

                        // Incremented only after a successful parse, so i is the index of the
                        // entry that failed.
                        ++i;
                    }
                }

                if (JsonUtils.hasField(jsonobject, "passes")) {
                    jsonarray = jsonobject.getAsJsonArray("passes");
                    i = 0;
                    iterator = jsonarray.iterator();

                    while (iterator.hasNext()) {
                        JsonElement jsonelement1 = (JsonElement) iterator.next();

                        try {
                            parsePass(textureManager, jsonelement1);
                        } catch (Exception exception) {
                            ShaderCompileException wrapped = ShaderCompileException.wrap(exception);
                            wrapped.prependKey("passes[" + i + "]");
                            throw wrapped;
                        }

                        ++i;
                    }
                }
            } catch (Exception exception) {
                ShaderCompileException wrapped = ShaderCompileException.wrap(exception);
                wrapped.setFileName(shaderJSONResourceLocation.getResourcePath());
                throw wrapped;
            } finally {
                // Runs even when getResource throws, in which case the stream is still null.
                IOUtils.closeQuietly(inputstream);
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's check
            // that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A bare string makes a target at output size. An object needs "name", and its width and
     * height default to the output size. With output 854x480, {"name":"swap","width":64} gives a
     * 64x480 target that resize will not touch. Only the object form rejects a name that is
     * already defined.
     */
    private void parseTarget(JsonElement targetJsonElement) {
        try {
            if (JsonUtils.isString(targetJsonElement)) {
                addTarget(targetJsonElement.getAsString(), outputWidth, outputHeight);
            } else {
                JsonObject jsonobject = JsonUtils.getJsonObject(targetJsonElement, "target");
                String targetName = JsonUtils.getString(jsonobject, "name");
                int width = JsonUtils.getInt(jsonobject, "width", outputWidth);
                int height = JsonUtils.getInt(jsonobject, "height", outputHeight);

                if (targets.containsKey(targetName)) {
                    throw new ShaderCompileException(targetName + " is already defined");
                }

                addTarget(targetName, width, height);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The pass is added before its aux targets and uniforms are read, so parseUniform finds it at
     * the end of passes.
     */
    private void parsePass(TextureManager textureManager, JsonElement passJsonElement) {
        try {
            JsonObject jsonobject = JsonUtils.getJsonObject(passJsonElement, "pass");
            String passName = JsonUtils.getString(jsonobject, "name");
            String inTargetName = JsonUtils.getString(jsonobject, "intarget");
            String outTargetName = JsonUtils.getString(jsonobject, "outtarget");
            Framebuffer inTarget = findTarget(inTargetName);
            Framebuffer outTarget = findTarget(outTargetName);

            // findTarget returns null for an unknown name, which is reported here.
            if (inTarget == null) {
                throw new ShaderCompileException("Input target \'" + inTargetName + "\' does not exist");
            }

            if (outTarget == null) {
                throw new ShaderCompileException("Output target \'" + outTargetName + "\' does not exist");
            }

            PostPass shader = addPass(passName, inTarget, outTarget);
            JsonArray jsonarray = JsonUtils.getJsonArray(jsonobject, "auxtargets", (JsonArray) null);
            int i;
            Iterator iterator;
            JsonElement jsonelement2;

            if (jsonarray != null) {
                i = 0;
                iterator = jsonarray.iterator();

                while (iterator.hasNext()) {
                    jsonelement2 = (JsonElement) iterator.next();

                    try {
                        JsonObject jsonobject1 = JsonUtils.getJsonObject(jsonelement2, "auxtarget");
                        String auxName = JsonUtils.getString(jsonobject1, "name");
                        String auxId = JsonUtils.getString(jsonobject1, "id");
                        Framebuffer auxTarget = findTarget(auxId);

                        // An id that is not a framebuffer is treated as an image at
                        // textures/effect/<id>.png.
                        if (auxTarget == null) {
                            ResourceLocation resourcelocation = new ResourceLocation("textures/effect/" + auxId + ".png");

                            try {
                                // getResource does not declare this exception; this lets the catch below compile
                                if (false) {
                                    throw (FileNotFoundException) null;
                                }
                                // Called only to test that the image exists; a
                                // FileNotFoundException is reported as a missing target or
                                // texture.
                                resourceManager.getResource(resourcelocation);
                            } catch (FileNotFoundException filenotfoundexception) {
                                throw new ShaderCompileException("Render target or texture \'" + auxId + "\' does not exist");
                            }

                            // Binding first matters because the glTexParameteri calls below act on
                            // the texture currently bound to GL_TEXTURE_2D.
                            textureManager.bindTexture(resourcelocation);
                            LoadedTexture loadedtexture = textureManager.getTexture(resourcelocation);
                            // Image aux targets must state width, height and bilinear, while
                            // framebuffer aux targets take their size from the framebuffer.
                            int width = JsonUtils.getInt(jsonobject1, "width");
                            int height = JsonUtils.getInt(jsonobject1, "height");
                            boolean bilinear = JsonUtils.getBoolean(jsonobject1, "bilinear");

                            if (bilinear) {
                                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
                                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
                            } else {
                                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
                                GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
                            }

                            // Image aux targets pass the GL texture id boxed as an Integer, where
                            // framebuffer aux targets pass the Framebuffer itself.
                            shader.addAuxTarget(auxName, Integer.valueOf(loadedtexture.getGlTextureId()), width, height);
                        } else {
                            shader.addAuxTarget(auxName, auxTarget, auxTarget.framebufferWidth, auxTarget.framebufferHeight);
                        }
                    } catch (Exception exception) {
                        ShaderCompileException wrapped = ShaderCompileException.wrap(exception);
                        wrapped.prependKey("auxtargets[" + i + "]");
                        throw wrapped;
                    }

                    ++i;
                }
            }

            jsonarray = JsonUtils.getJsonArray(jsonobject, "uniforms", (JsonArray) null);

            if (jsonarray != null) {
                i = 0;
                iterator = jsonarray.iterator();

                while (iterator.hasNext()) {
                    jsonelement2 = (JsonElement) iterator.next();

                    try {
                        parseUniform(jsonelement2);
                    } catch (Exception exception) {
                        ShaderCompileException wrapped = ShaderCompileException.wrap(exception);
                        wrapped.prependKey("uniforms[" + i + "]");
                        throw wrapped;
                    }

                    ++i;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Looks the uniform up on the most recently added pass, which must exist; parsePass calls this
     * only after addPass.
     */
    private void parseUniform(JsonElement uniformJsonElement) {
        try {
            JsonObject jsonobject = JsonUtils.getJsonObject(uniformJsonElement, "uniform");
            String uniformName = JsonUtils.getString(jsonobject, "name");
            Uniform shaderuniform = ((PostPass) passes.get(passes.size() - 1)).getShaderManager().getShaderUniform(uniformName);

            if (shaderuniform == null) {
                throw new ShaderCompileException("Uniform \'" + uniformName + "\' does not exist");
            }
            // Holds up to four values. A fifth value overflows the array, and that exception is
            // wrapped with the key values[4].
            float[] values = new float[4];
            int i = 0;

            for (Iterator iterator = JsonUtils.getJsonArray(jsonobject, "values").iterator(); iterator.hasNext(); ++i) {
                JsonElement jsonelement1 = (JsonElement) iterator.next();

                try {
                    values[i] = JsonUtils.getFloat(jsonelement1, "value");
                } catch (Exception exception) {
                    ShaderCompileException wrapped = ShaderCompileException.wrap(exception);
                    wrapped.prependKey("values[" + i + "]");
                    throw wrapped;
                }
            }

            // i is the number of values read. An empty "values" array gives 0, matches no case and
            // leaves the uniform unchanged.
            switch (i) {
            case 1:
                shaderuniform.set(values[0]);
                break;
            case 2:
                shaderuniform.set(values[0], values[1]);
                break;
            case 3:
                shaderuniform.set(values[0], values[1], values[2]);
                break;
            case 4:
                shaderuniform.set(values[0], values[1], values[2], values[3]);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Adds to screenSizedTargets by comparing with the output size at call time, so an object
     * target given exactly 854x480 on an 854x480 output is resized too.
     */
    public void addTarget(String outputTargetName, int framebufferWidth, int framebufferHeight) {
        // The new framebuffer clears to transparent black.
        Framebuffer framebuffer = new Framebuffer(framebufferWidth, framebufferHeight, true);
        framebuffer.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        targets.put(outputTargetName, framebuffer);

        if (framebufferWidth == outputWidth && framebufferHeight == outputHeight) {
            screenSizedTargets.add(framebuffer);
        }
    }

    public void clear() {
        // Targets' framebuffers are deleted, and passes are closed and dropped; the chain is not
        // used again.
        Iterator iterator = targets.values().iterator();

        while (iterator.hasNext()) {
            Framebuffer framebuffer = (Framebuffer) iterator.next();

            framebuffer.deleteFramebuffer();
        }

        iterator = passes.iterator();

        while (iterator.hasNext()) {
            PostPass postpass = (PostPass) iterator.next();

            postpass.close();
        }

        passes.clear();
    }

    public PostPass addPass(String name, Framebuffer inputFramebuffer, Framebuffer outputFramebuffer) {
        PostPass shader = new PostPass(resourceManager, name, inputFramebuffer, outputFramebuffer);
        // Inserting at index size() appends, keeping passes in JSON order.
        passes.add(passes.size(), shader);
        return shader;
    }

    /**
     * Orthographic mapping from pixel coordinates, origin top-left, to clip space: x maps to 2x/w
     * - 1 and y to 1 - 2y/h. With w=854, x=0 gives -1 and x=854 gives 1; y=0 gives 1 and y=h gives
     * -1. The depth terms are fixed and do not depend on size.
     */
    private void setupProjection() {
        projectionMatrix = new Matrix4f();
        projectionMatrix.setIdentity();
        projectionMatrix.m00 = 2.0F / (float) mainTarget.framebufferWidth;
        projectionMatrix.m11 = 2.0F / (float) (-mainTarget.framebufferHeight);
        projectionMatrix.m22 = 2.9655173F * -0.000674486F;
        projectionMatrix.m33 = 1.0F;
        projectionMatrix.m03 = -1;
        projectionMatrix.m13 = 1.0F;
        projectionMatrix.m23 = -0.29119745F * 3.4347825F;
    }

    /**
     * The output size and projection are read from mainTarget, not from the arguments, so
     * mainTarget should already have its new size. The arguments size only the screen-sized
     * targets.
     */
    public void resize(int width, int height) {
        outputWidth = mainTarget.framebufferWidth;
        outputHeight = mainTarget.framebufferHeight;
        setupProjection();
        Iterator iterator = passes.iterator();

        while (iterator.hasNext()) {
            PostPass postpass = (PostPass) iterator.next();

            // setupProjection made a new matrix object, so each pass is handed the new reference.
            postpass.setProjection(projectionMatrix);
        }

        iterator = screenSizedTargets.iterator();

        while (iterator.hasNext()) {
            Framebuffer framebuffer = (Framebuffer) iterator.next();

            framebuffer.resize(width, height);
        }
    }

    /**
     * renderPartialTicks is the fraction of the current tick. A drop below lastTime means a tick
     * boundary passed. For lastTime 0.9 and a new value of 0.2, 0.1 + 0.2 = 0.3 is added;
     * otherwise only the difference is added.
     */
    public void update(float renderPartialTicks) {
        if (renderPartialTicks < lastTime) {
            timeAccumulator += 1.0F - lastTime;
            timeAccumulator += renderPartialTicks;
        } else {
            timeAccumulator += renderPartialTicks - lastTime;
        }

        // Subtracts 20 until the accumulator is at most 20, so 20.5 becomes 0.5 and exactly 20
        // stays 20.
        for (lastTime = renderPartialTicks; timeAccumulator > 20.0F; timeAccumulator -= 20.0F) {
            ;
        }

        Iterator iterator = passes.iterator();

        while (iterator.hasNext()) {
            PostPass postpass = (PostPass) iterator.next();

            // Passes receive a value in (0, 1]; for an accumulator of 0.5 this is 0.025.
            postpass.update(timeAccumulator / 20.0F);
        }
    }

    public final String getName() {
        return name;
    }

    private Framebuffer findTarget(String name) {
        // "minecraft:main" always means mainTarget; other names are looked up in targets, and an
        // unknown name gives null.
        return name == null ? null : (name.equals("minecraft:main") ? mainTarget : (Framebuffer) targets.get(name));
    }

    public List getPasses() {
        // Returns the live list, so callers see and can change the chain itself.
        return passes;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
