// Stand-in for the game engine's entity render manager: maps each entity class of the world to its renderer,
// keeps the camera of the frame (position, view angles, the view entity) and draws entities relative to it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderManager {
    private static RenderManager instance;
    public static Entity viewEntity;
    public float playerViewX, playerViewY;
    public double renderPosX, renderPosY, renderPosZ;
    public final TextureManager textureManager;
    public final FontRenderer fontRenderer;
    private final Map<Class<?>, EntityRenderBase> renderers = new HashMap<>();

    private RenderManager(Minecraft mc) {
        textureManager = mc.renderEngine;
        fontRenderer = mc.fontRenderer;
        register(EntityBlaze.class, new BlazeRenderer());
        register(EntityBoat.class, new BoatRenderer());
        register(EntityCow.class, new CowRenderer(new AnimalModel(12, 0, false), 0.7F));
        register(GhastEntity.class, new GhastRenderer());
        register(EntityLeashKnot.class, new LeadKnotRenderer());
        register(LightningBolt.class, new LightningRenderer());
        register(MagmaCubeEntity.class, new MagmaCubeRenderer());
        register(SheepEntity.class, new SheepRenderer(new AnimalModel(12, 0, false), new AnimalModel(12, 1, false), 0.7F));
        register(SkeletonEntity.class, new SkeletonRenderer());
        register(SlimeEntity.class, new SlimeRenderer(new SlimeModel(16), new SlimeModel(0), 0.25F));
        register(SpiderEntity.class, new SpiderRenderer());
        register(WolfEntity.class, new WolfRenderer(new AnimalModel(8, 0, true), new AnimalModel(8, 0, true), 0.5F));
        register(ExperienceOrb.class, new ExperienceOrbRenderer());
        register(EntityItem.class, new ScaledSpriteRenderer(0.5F));
        register(EntityLiving2.class, new EntityShadowRenderer(mc.getKeyBindingList()));
        register(Mob.class, living(new ModelBody(), 0.5F, "iron_golem.png", false));
        register(ChickenEntity.class, living(new PlayerModel(), 0.3F, "chicken.png", true));
        register(EntityMob.class, living(new QuadrupedModel(), 0.4F, "cat/ocelot.png", false));
        register(SilverfishEntity.class, living(new LogoModel(), 0.3F, "silverfish.png", false));
    }

    public static RenderManager getInstance() {
        if (instance == null) instance = new RenderManager(Minecraft.getMinecraft());
        return instance;
    }

    private void register(Class<?> type, EntityRenderBase renderer) {
        renderer.renderManager = this;
        renderers.put(type, renderer);
    }

    /** A living renderer for a model with no renderer of its own; flapping wings take a beat as their angle. */
    private static LivingRenderer living(BaseModel model, float shadowSize, String texture, boolean flaps) {
        ResourceLocation location = new ResourceLocation("textures/entity/" + texture);
        return new LivingRenderer(model, shadowSize) {
            @Override
            public ResourceLocation getEntityTexture(Entity entity) {
                return location;
            }

            @Override
            protected float getTailRotation(EntityLiving entity, float partialTicks) {
                float age = super.getTailRotation(entity, partialTicks);
                return flaps ? (MathHelper.sin(age * 0.6F) + 1.0F) * 0.6F : age;
            }
        };
    }

    /**
     * Only the entity's exact class is looked up, so a subclass of a registered class gets null
     * and renderEntity returns false; the game's render manager also tries the superclasses and
     * remembers the match.
     */
    public EntityRenderBase getEntityRenderObject(Entity entity) {
        return renderers.get(entity.getClass());
    }

    /** Takes the camera of this frame from the view entity. */
    public void cacheActiveRenderInfo(Entity view, float partialTicks) {
        // The angles come straight from the view entity, whereas the game's render manager also
        // turns them for a sleeping player's bed and for the front third-person view.
        viewEntity = view;
        playerViewX = view.prevRotationPitch + (view.rotationPitch - view.prevRotationPitch) * partialTicks;
        playerViewY = view.prevRotationYaw + (view.rotationYaw - view.prevRotationYaw) * partialTicks;
        ViewOffset.x = renderPosX = view.prevPosX + (view.posX - view.prevPosX) * partialTicks;
        ViewOffset.y = renderPosY = view.prevPosY + (view.posY - view.prevPosY) * partialTicks;
        ViewOffset.z = renderPosZ = view.prevPosZ + (view.posZ - view.prevPosZ) * partialTicks;
    }

    /** Draws the entity with its renderer, then its shadow; false when its class has no renderer. */
    public boolean renderEntity(Entity entity, float partialTicks) {
        EntityRenderBase renderer = getEntityRenderObject(entity);
        if (renderer == null) return false;
        double x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks - renderPosX;
        double y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks - renderPosY;
        double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks - renderPosZ;
        renderer.doRender(entity, x, y, z, entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks, partialTicks);
        renderer.doRenderShadow(entity, x, y, z);
        return true;
    }
}
