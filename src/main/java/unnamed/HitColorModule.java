/*
 * Registers a module, disabled by default, whose single setting hitColor holds a color int allowed
 * over the full int range.
 */
package unnamed;

public class HitColorModule extends Module {
    public HitColorModule() {
        super("Hit Color");
        setDescription("Changes the color of an entity when you hit it.");
        setEnabled(false);
        setPreview("Hit Color Mod", 1.5F);

        hitColor = new Setting(this, "Hit Color").setValue(1721303040).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public Setting hitColor;
}
