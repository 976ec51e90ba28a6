// Stand-in for the game engine's player entity: a named living entity with hunger, abilities, health,
// effects and attributes; each tick it reads its movement intent, jumps and walks, flies or falls. Jumps and
// sprinting spend exhaustion (0.2 a jump, 0.8 a sprinting jump, 0.1 a block sprinted).
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

public class PlayerEntity extends Entity {
    protected final String username;
    private final FoodStats foodStats = new FoodStats();
    private final GameProfile gameProfile;
    public final PlayerCapabilities capabilities = new PlayerCapabilities();
    public final PlayerInventory inventory = new PlayerInventory();
    public final Map<StatusEffect, StatusEffect> activeEffects = new HashMap<>();
    private final Map<String, AttributeInstance> attributes = new HashMap<>();
    public float moveStrafing, moveForward;
    public boolean isJumping;
    public int flyToggleTimer;
    private int jumpTicks;
    public Element itemInUse;
    public int itemInUseCount;
    public boolean sleeping;
    private float health = 20.0F;
    public int hurtResistantTime, maxHurtResistantTime = 20, maxHurtTime;
    public float lastDamage;
    public float experience;
    public int experienceTotal, experienceLevel;

    public PlayerEntity(World world, String username) {
        this(world, new GameProfile(null, username));
    }

    public PlayerEntity(World world, GameProfile profile) {
        super(world);
        this.gameProfile = profile;
        this.username = profile.getName();
        if (profile.getId() != null) entityUniqueID = profile.getId();
        attributes.put(EntityAttributes.movementSpeed, new AttributeInstance(0.1D));
    }

    public String getCommandSenderName() {
        return username;
    }

    /**
     * The key the profile's textures are asked under: the player's name.
     */
    public String getProfileKey() {
        return username == null ? "" : username;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    /** The scoreboard of the world the player is in: the one the server sends. */
    public Scoreboard getWorldScoreboard() {
        // Read from the client's net handler, where the game asks the player's world for its
        // scoreboard; with no net handler this fails.
        return Minecraft.getMinecraft().getNetHandler().getPlayerInfoMap();
    }

    public FoodStats getFoodStats() {
        return foodStats;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        tickLiving();
    }

    /**
     * Decides this tick's movement intent; players steered by input override it.
     */
    public void onLivingUpdate() {
    }

    /**
     * One living tick: intent, jump, then movement with the walk, sprint, air or flight speed.
     */
    public void tickLiving() {
        if (flyToggleTimer > 0) --flyToggleTimer;
        if (jumpTicks > 0) --jumpTicks;
        onLivingUpdate();
        if (isJumping && onGround && jumpTicks == 0 && !capabilities.isFlying) {
            motionY = 0.42D;
            jumpTicks = 10;
            foodStats.addExhaustion(isSprinting() ? 0.8F : 0.2F);
            if (isSprinting()) {
                float yaw = rotationYaw * (float) Math.PI / 180.0F;
                motionX -= Math.sin(yaw) * 0.2F;
                motionZ += Math.cos(yaw) * 0.2F;
            }
        }
        float walk = (float) getEntityAttribute(EntityAttributes.movementSpeed).getAttributeValue() * (isSprinting() ? 1.3F : 1.0F);
        float air = capabilities.isFlying ? capabilities.getFlySpeed() * (isSprinting() ? 2 : 1) : 0.02F * (isSprinting() ? 1.3F : 1.0F);
        // Friction is fixed at plain ground (0.6 × 0.91 = 0.546) or air (0.91), where the game
        // uses the slipperiness of the block underfoot and treats water, lava and ladders
        // separately.
        float friction = onGround ? 0.546F : 0.91F;
        moveFlying(moveStrafing * 0.98F, moveForward * 0.98F, onGround ? walk * 0.16277136F / (friction * friction * friction) : air);
        moveEntity(motionX, motionY, motionZ);
        if (isSprinting()) {
            foodStats.addExhaustion(0.1F * (float) Math.sqrt(motionX * motionX + motionZ * motionZ));
        }
        motionY = capabilities.isFlying ? motionY * 0.6D : (motionY - 0.08D) * 0.98D;
        motionX *= friction;
        motionZ *= friction;
    }

    private void moveFlying(float strafe, float forward, float speed) {
        float length = (float) Math.sqrt(strafe * strafe + forward * forward);
        if (length >= 0.01F) {
            float scale = speed / Math.max(1.0F, length);
            double sin = Math.sin(rotationYaw * Math.PI / 180.0), cos = Math.cos(rotationYaw * Math.PI / 180.0);
            motionX += strafe * scale * cos - forward * scale * sin;
            motionZ += forward * scale * cos + strafe * scale * sin;
        }
    }

    public AttributeInstance getEntityAttribute(String name) {
        return attributes.get(name);
    }

    public boolean isPotionActive(StatusEffect type) {
        return activeEffects.containsKey(type);
    }

    public StatusEffect getActivePotionEffect(StatusEffect type) {
        return activeEffects.get(type);
    }

    public boolean isUsingItem() {
        return itemInUse != null;
    }

    public Element getItemInUse() {
        return itemInUse;
    }

    public int getItemInUseDuration() {
        return itemInUseCount;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Clamped to a fixed 0..20 here, where the game clamps to the entity's maximum health.
        this.health = Math.max(0.0F, Math.min(20.0F, health));
    }

    protected void damageEntity(DamageType type, float amount) {
        // Subtracts the raw amount only; the game's player first applies armour, potion and
        // absorption reductions and adds the damage's exhaustion.
        setHealth(health - amount);
    }

    public void sendPlayerAbilities() {
    }

    public void closeScreen() {
    }

    public void addChatMessage(ChatComponent message) {
    }

    public void addChatComponentMessage(ChatComponent message) {
    }

    public boolean canUseCommand(int permissionLevel, String command) {
        return false;
    }

    public BlockCoordinates getPlayerCoordinates() {
        return new BlockCoordinates((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
    }

    public boolean isClientWorld() {
        // Fixed false here, where the game answers from whether the world is remote.
        return false;
    }

    public void openBlockEntityScreen(BlockEntity blockEntity) {
    }

    public void openCommandLogicScreen(CommandLogic logic) {
    }

    public void openBookScreen(Element stack) {
    }

    public void openChest(ItemInventory chestInventory) {
    }

    public void openHopper(HopperBlockEntity hopper) {
    }

    public void openHopperMinecart(HopperMinecart minecart) {
    }

    public void openHorseInventory(HorseEntity horse, ItemInventory horseInventory) {
    }

    public void openWorkbench(int x, int y, int z) {
    }

    public void openEnchantment(int x, int y, int z, String title) {
    }

    public void openAnvil(int x, int y, int z) {
    }

    public void openFurnace(FurnaceBlockEntity furnace) {
    }

    public void openBrewingStand(BrewingStandBlockEntity brewingStand) {
    }

    public void openBeacon(TileEntityBeacon beacon) {
    }

    public void openDispenser(DispenserBlockEntity dispenser) {
    }

    public void openMerchant(Merchant merchant, String title) {
    }

    public void onCriticalHit(Entity target) {
    }

    public void onMagicCritical(Entity target) {
    }

    public void onItemPickup(Entity pickedUp, int count) {
    }
}
