/*
 * Describes an entity modifier as a MapColor owner plus a small set of flags, and publishes a
 * fixed table of shared instances built once during class initialization. Each constant is made by
 * a constructor call followed by chained setters, which mutate the object and return it, so the
 * field ends up holding the configured instance. Callers read the flags through the public
 * getters. The four predicate methods are public and non-final, so the subclasses used in the
 * table may replace their answers, and isSneakingAllowed combines one of them with a stored flag.
 */
package unnamed;

public class EntityModifier {
   /**
    * The constants are shared singletons: state changed on one, for example through the public
    * setAngryFlag, is seen by every holder of that constant.
    */
   public static final EntityModifier NONE = new TransparentModifier(MapColor.AIR);
   public static final EntityModifier DEFAULT = new EntityModifier(MapColor.GRASS);
   public static final EntityModifier SWIM = new EntityModifier(MapColor.DIRT);
   public static final EntityModifier SNEAK_ACTIVE = new EntityModifier(MapColor.WOOD).setTamedFlag();
   public static final EntityModifier SNEAK_PLAIN = new EntityModifier(MapColor.STONE).setNotVisible();
   public static final EntityModifier TAME_FLAG = new EntityModifier(MapColor.IRON).setNotVisible();
   public static final EntityModifier TAMED_LARGE = new EntityModifier(MapColor.IRON).setNotVisible().setLarge();
   public static final EntityModifier ANGRY_FLAG = new LiquidModifier(MapColor.WATER).setSmall();
   public static final EntityModifier SIZE_LARGE = new LiquidModifier(MapColor.TNT).setSmall();
   public static final EntityModifier TAMED_OVERRIDE_SMALL = new EntityModifier(MapColor.FOLIAGE).setTamedFlag().markSneakingOverride().setSmall();
   public static final EntityModifier FOLIAGE_LOGIC_SMALL = new LogicModifier(MapColor.FOLIAGE).setSmall();
   public static final EntityModifier SNEAK_SLOW = new LogicModifier(MapColor.FOLIAGE).setTamedFlag().setSmall().setAngryFlag();
   public static final EntityModifier CLOTH_PLAIN = new EntityModifier(MapColor.CLOTH);
   public static final EntityModifier CLOTH_TAMED = new EntityModifier(MapColor.CLOTH).setTamedFlag();
   public static final EntityModifier TRANSPARENT_SMALL = new TransparentModifier(MapColor.AIR).setSmall();
   public static final EntityModifier MOUNTED = new EntityModifier(MapColor.SAND);
   public static final EntityModifier AIR_LOGIC_SMALL = new LogicModifier(MapColor.AIR).setSmall();
   public static final EntityModifier CLOTH_LOGIC_TAMED = new LogicModifier(MapColor.CLOTH).setTamedFlag();
   public static final EntityModifier AIR_OVERRIDE_SHADOW = new EntityModifier(MapColor.AIR).markSneakingOverride().setShadowEnabled();
   public static final EntityModifier SNEAK_SMALL = new EntityModifier(MapColor.AIR).setShadowEnabled();
   public static final EntityModifier TNT_TAMED_OVERRIDE = new EntityModifier(MapColor.TNT).setTamedFlag().markSneakingOverride();
   public static final EntityModifier SWIM_PLAIN = new EntityModifier(MapColor.FOLIAGE).setSmall();
   public static final EntityModifier SNEAK_SHADOW = new EntityModifier(MapColor.ICE).markSneakingOverride().setShadowEnabled();
   public static final EntityModifier TAMED_ANGRY = new EntityModifier(MapColor.ICE).setShadowEnabled();
   public static final EntityModifier TAMED_SHADOW = new LogicModifier(MapColor.SNOW).setAngryFlag().markSneakingOverride().setNotVisible().setSmall();
   public static final EntityModifier SWIM_SNEAK_ANGRY = new EntityModifier(MapColor.SNOW).setNotVisible();
   public static final EntityModifier FOLIAGE_OVERRIDE_SMALL = new EntityModifier(MapColor.FOLIAGE).markSneakingOverride().setSmall();
   public static final EntityModifier SIZE_SMALL = new EntityModifier(MapColor.CLAY);
   public static final EntityModifier MOUNTED_FLAG = new EntityModifier(MapColor.FOLIAGE).setSmall();
   public static final EntityModifier ANGRY = new EntityModifier(MapColor.FOLIAGE).setSmall();
   public static final EntityModifier SHADOW_LARGE = new PortalModifier(MapColor.AIR).setLarge();
   public static final EntityModifier SNEAK_SMALL_MOUNTED = new EntityModifier(MapColor.AIR).setSmall();
   public static final EntityModifier WEB_HIDDEN_SMALL = new WebModifier(MapColor.CLOTH).setNotVisible().setSmall();
   public static final EntityModifier STONE_LARGE = new EntityModifier(MapColor.STONE).setLarge();
   private boolean tamed;
   private boolean angry;
   /**
    * When set, isSneakingAllowed returns false without consulting allowsSneak.
    */
   private boolean sneakingOverride;
   private final MapColor owner;
   /**
    * Starts true; only setNotVisible clears it, and no method sets it back.
    */
   private boolean visible = true;
   /**
    * Stays 0 unless changed; setSmall writes 1 and setLarge writes 2, and since each assigns
    * directly, the last call in a chain decides the value.
    */
   private int sizeLevel;
   private boolean shadowEnabled;

   public EntityModifier(MapColor owner) {
      this.owner = owner;
   }

   public boolean isBlocked() {
      return false;
   }

   public boolean isPermitted() {
      return true;
   }

   public boolean allowsSwim() {
      return true;
   }

   public boolean allowsSneak() {
      return true;
   }

   /**
    * Private, so only the initializers in this class can set the override, and nothing clears it.
    */
   private EntityModifier markSneakingOverride() {
      this.sneakingOverride = true;
      return this;
   }

   protected EntityModifier setNotVisible() {
      this.visible = false;
      return this;
   }

   protected EntityModifier setTamedFlag() {
      this.tamed = true;
      return this;
   }

   public boolean isTamed() {
      return this.tamed;
   }

   /**
    * Unlike the other setters this one is public, so it can be applied after construction,
    * including to a shared constant.
    */
   public EntityModifier setAngryFlag() {
      this.angry = true;
      return this;
   }

   public boolean isAngry() {
      return this.angry;
   }

   public boolean isSneakingAllowed() {
      // The stored override wins over any subclass: TNT_TAMED_OVERRIDE answers false here, while
      // DEFAULT, having no override, returns allowsSneak(), which is true unless a subclass
      // changes it.
      return this.sneakingOverride?false:this.allowsSneak();
   }

   public boolean isVisible() {
      return this.visible;
   }

   /**
    * Returns 0, 1 or 2 for instances built through this class's setters.
    */
   public int getSizeLevel() {
      return this.sizeLevel;
   }

   protected EntityModifier setSmall() {
      this.sizeLevel = 1;
      return this;
   }

   protected EntityModifier setLarge() {
      this.sizeLevel = 2;
      return this;
   }

   protected EntityModifier setShadowEnabled() {
      this.shadowEnabled = true;
      return this;
   }

   public boolean hasShadow() {
      return this.shadowEnabled;
   }

   public MapColor getOwner() {
      return this.owner;
   }
}
