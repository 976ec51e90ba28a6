/*
 * Renders spider entities with the spider model and texture, adding an extra pass that draws an
 * eyes texture with additive blending. The overrides that take general entity types cast to
 * SpiderEntity and forward to the typed methods, so they assume only spiders reach this renderer.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SpiderRenderer extends LivingRenderer {
	private static final ResourceLocation EYES_TEXTURE = new ResourceLocation("textures/entity/spider_eyes.png");
	private static final ResourceLocation SPIDER_TEXTURE = new ResourceLocation("textures/entity/spider/spider.png");

	public SpiderRenderer() {
		super(new SpiderModel(), 1.0F);
		this.setModel(new SpiderModel());
	}

	protected float getDeathMaxRotation(SpiderEntity spiderEntity) {
		return 180;
	}

	protected int shouldRenderEyesPass(SpiderEntity spiderEntity, int pass, float partialTicks) {
		// Returns 1 only for pass 0, asking for the eyes layer to be drawn; any other pass returns
		// -1, so no further layers follow.
		if (pass != 0) {
			return -1;
		} else {
			this.bindTexture(EYES_TEXTURE);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);

			// An invisible spider draws its eyes without writing depth.
			if (spiderEntity.isInvisible()) {
				GL11.glDepthMask(false);
			} else {
				GL11.glDepthMask(true);
			}

			// full brightness, so the eyes glow in the dark
			int brightness = 61680;
			// With 61680 the split gives lightmapX 61680 and lightmapY 0.
			int lightmapX = brightness % 65536;
			int lightmapY = brightness / 65536;
			GlStateManager.setLightmapCoords(GlStateManager.LIGHTMAP_TEXTURE_UNIT, lightmapX / 1.0F, lightmapY / 1.0F);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			return 1;
		}
	}

	protected ResourceLocation getEntityTexture(SpiderEntity spiderEntity) {
		return SPIDER_TEXTURE;
	}

	@Override
	protected float getDeathMaxRotation(EntityLiving entity) {
		return this.getDeathMaxRotation((SpiderEntity) entity);
	}

	@Override
	public int shouldRenderPass(EntityLiving entity, int pass, float partialTicks) {
		return this.shouldRenderEyesPass((SpiderEntity) entity, pass, partialTicks);
	}

	@Override
	public ResourceLocation getEntityTexture(Entity entity) {
		return this.getEntityTexture((SpiderEntity) entity);
	}
}
