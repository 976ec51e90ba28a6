/*
 * Declares a zoom-smoothing module, off by default, with a heading label and one slowness slider.
 */
package unnamed;

public class AnimatedZoomModule extends Module {
    public Setting zoomSlowness;

    public AnimatedZoomModule() {
        super("Animated Zoom");
        this.setEnabled(false);
        this.setDescription("Enables the default OptiFine zoom to be much smoother.");
        this.setPreview("Animated Zoom", 1.5F);

        new Setting(this, "label").setValue("Speed Options");
        // Slider defaults to 2.0 within 1.0 to 3.0.
        this.zoomSlowness = new Setting(this, "Zoom Slowness").setValue(2.0F).setRange(1.0F, 3.0F);
    }
}
