/*
 * Declares a module, disabled by default, with an outline width from 1 to 10 (default 2) and an
 * ARGB outline color. Both are held in static fields that each new instance replaces.
 */
package unnamed;

public class BlockOutline extends Module {

    public static Setting outlineColor,outlineWidth;

    public BlockOutline() {
        super("Block Outline");
        this.setEnabled(false);

        new Setting(this, "label").setValue("General Options");
        outlineWidth = new Setting(this,  "Outline Width")
                .setValue(2f).setRange(1f, 10.0f);


        new Setting(this, "label").setValue("Color Settings");
        // The range spans every signed int, so any ARGB value fits. The default is black with
        // alpha 0x66.
        outlineColor = new Setting(this, "Outline Color")
                .setValue(0x66000000)
                .setRange(0x80000000, 0x7FFFFFFF);

        this.setPreview("Block Outline", 1.5f);

    }

}
