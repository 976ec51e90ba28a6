/*
 * Declares a module, disabled by default, with an outline width, a show-outline toggle (off), and
 * ARGB fill and outline colors. These are held in static fields that each construction replaces.
 */
package unnamed;

public class BlockOverlayModule extends Module {

    public static Setting outline,outlineColor,outlineWidth,overlayColor;

    public BlockOverlayModule() {
        super("Block Overlay");
        this.setEnabled(false);
        this.setDescription("Changes the color of the block you are looking at.");

        new Setting(this, "label").setValue("General Options");
        outlineWidth = new Setting(this,  "Outline Width")
                .setValue(2f).setRange(1f, 10.0f);
        // Off by default, so only the fill is shown unless the user enables it.
        outline=new Setting(this,"Show Outline").setValue(false);


        new Setting(this, "label").setValue("Color Settings");
        // 0x80000000 to 0x7FFFFFFF covers all signed ints. Both colors default to 0x66000000,
        // black at 102/255 (about 40%) opacity.
        overlayColor=new Setting(this,"Overlay Color").setValue(0x66000000)
                .setRange(0x80000000, 0x7FFFFFFF);

        outlineColor = new Setting(this, "Outline Color")
                .setValue(0x66000000)
                .setRange(0x80000000, 0x7FFFFFFF);



        this.setPreview("Block Overlay", 1.5f);

    }

}
