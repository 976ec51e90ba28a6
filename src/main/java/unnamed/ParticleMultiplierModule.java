/*
 * Declares a module, disabled by default, holding one public Amount setting that defaults to 3
 * within the range 1 to 10, for scaling the particles shown on entity hits.
 */
package unnamed;

public class ParticleMultiplierModule extends Module {

    public Setting amount;

    public ParticleMultiplierModule() {
        super("Particle Multiplier");
        this.setEnabled(false);
        this.setDescription("Changes the amount of particles shown when hitting an entity.");
        this.setPreview("Particle Multiplier", 1.0f);
        this.amount = new Setting(this, "Amount").setValue(3).setRange(1, 10);
    }

}
