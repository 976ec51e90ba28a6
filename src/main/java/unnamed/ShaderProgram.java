/*
 * Loads, compiles and caches one shader object per name in a ProgramRegistry, and counts its
 * users. load returns the registry entry if one exists. Otherwise it reads the resource at
 * shaders/program/<name><extension>, compiles it as the registry's type and stores the result
 * under that name. use increments the count and attaches the shader. release decrements it and,
 * once it reaches zero or below, deletes the shader and drops it from the registry, so a later
 * load compiles it again.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.lwjgl.BufferUtils;

public class ShaderProgram {

	private final ProgramRegistry registry;
	private final String programName;
	private int programId;
	/**
	 * Number of use calls not yet matched by release.
	 */
	private int refCount = 0;
	
    private ShaderProgram(ProgramRegistry registry, int programId, String programName) {
    	this.registry = registry;
    	this.programId = programId;
    	this.programName = programName;
    }
    
    public void	use(ShaderBinder binder) {
        ++refCount;

        GlStateManager.attachShader(binder.getShaderId(), programId);
    }

    public void	release(ShaderBinder binder) {
        --refCount;

        if (refCount <= 0) {
            GlStateManager.deleteShader(this.programId);
            registry.getPrograms().remove(programName);
        }
    }
    
    public String getName() {
    	return programName;
    }
    
	public static ShaderProgram	load(ResourceManager resourceManager, ProgramRegistry registry,
			String programName) {
		ShaderProgram program = (ShaderProgram) registry.getPrograms().get(programName);
		
        if (program == null) {
    		ResourceLocation fragmentShader = new ResourceLocation("shaders/program/" + programName + registry.getExtension());
			try {
				// Load shader data

				BufferedInputStream fsStream = new BufferedInputStream(resourceManager.getResource(fragmentShader).getInputStream());
				byte[] fsBuffer = IOUtils.toByteArray(fsStream);
				IOUtils.closeQuietly(fsStream);
				ByteBuffer byteBuffer = BufferUtils.createByteBuffer(fsBuffer.length);
				byteBuffer.put(fsBuffer);
				// Rewinds the buffer after put so that shaderSource reads from its first byte.
				byteBuffer.position(0);

				// Compile shader
				
				int shader = GlStateManager.createShader(registry.getType());
				GlStateManager.shaderSource(shader, byteBuffer);
				GlStateManager.compileShader(shader);

				// A zero compile status means failure. The info log, read up to 32768 characters
				// and trimmed, goes into a ShaderCompileException together with the resource path.
				if (GlStateManager.getShaderi(shader, GlStateManager.COMPILE_STATUS) == 0) {
					// Read error log
					String errorLog = StringUtils.trim(GlStateManager.getShaderInfoLog(shader, 32768));
					ShaderCompileException exception = new ShaderCompileException("Couldn't compile " + registry.getName() + " program: " + errorLog);
					exception.setPath(fragmentShader.getResourcePath());
					throw exception;
				}

				program = new ShaderProgram(registry, shader, programName);
				registry.getPrograms().put(programName, program);
			}
			catch (Throwable cause) {
				// Any failure, including a checked IOException, leaves the method as the same
				// throwable without a throws clause. Nothing is put into the registry in that
				// case.
				throw throwUnchecked(cause);
			}
    	}
    	
    	return program;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
