/*
 * Builds a module, disabled by default, whose settings sit in static fields: held, inventory and
 * armor glint toggles, all true, and a glint colour. Label settings head the two groups.
 */
package unnamed;

public class GlintColorizer extends Module {

    public static Setting glintColor;
    public static Setting heldItemGlint;
    public static Setting inventoryItemGlint;
    public static Setting armorGlint;

    public GlintColorizer() {
        super("Glint Colorizer");
        setEnabled(false);

        Setting label2 = new Setting(this, "label");
        label2.setValue("General Options");
        heldItemGlint = new Setting(this, "Held Item Glint").setValue(true);
        inventoryItemGlint = new Setting(this, "Inventory Item Glint").setValue(true);
        armorGlint = new Setting(this, "Armor Glint").setValue(true);

        Setting label = new Setting(this, "label");
        label.setValue("Color Settings");
        // 0xFFFFFFFF is −1 as an int, and packed colours with a high top byte are negative, so the
        // range spans all ints.
        glintColor = new Setting(this, "Glint Color").setValue(0xFFFFFFFF).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);

        setIcon(new ResourceLocation("textures/items/book_enchanted.png"), 32, 32);
    }

}
