// Stand-in for the game engine's beacon block entity: its pyramid level, the chosen primary and secondary effect
// ids and its payment slot; effectsList holds the effects each tier offers (tier 3 is the secondary row).
package unnamed;

public class TileEntityBeacon extends TileEntityBase {
    public static final Effect[][] effectsList = {{Effect.SPEED, Effect.HASTE}, {Effect.RESISTANCE, Effect.JUMP}, {Effect.STRENGTH}, {Effect.REGENERATION}};
    public final Element[] inventory = new Element[1];
    private final int levels;
    private int primaryEffect;
    private int secondaryEffect;

    public TileEntityBeacon(int x, int y, int z, int levels) {
        super(GameBlocks.beacon, x, y, z, 0);
        this.levels = levels;
    }

    public int getLevels() {
        return levels;
    }

    public int getPrimaryEffect() {
        return primaryEffect;
    }

    public int getSecondaryEffect() {
        return secondaryEffect;
    }

    public void setPrimaryEffect(int id) {
        primaryEffect = id;
    }

    public void setSecondaryEffect(int id) {
        secondaryEffect = id;
    }

    public Element getStackInSlot(int slot) {
        return inventory[slot];
    }

    public enum Effect {
        SPEED(1, "potion.moveSpeed"), HASTE(3, "potion.digSpeed"), RESISTANCE(11, "potion.resistance"), JUMP(8, "potion.jump"),
        STRENGTH(5, "potion.damageBoost"), REGENERATION(10, "potion.regeneration");

        public final int id;
        public final String name;

        Effect(int id, String name) {
            this.id = id;
            this.name = name;
        }

        static Effect byId(int id) {
            for (Effect effect : values()) {
                if (effect.id == id) return effect;
            }
            return null;
        }
    }
}
