// Stand-in for the game engine's status effects: the types are the static entries, and an active
// effect is an instance with its remaining duration.
package unnamed;

public class StatusEffect {
    public static final StatusEffect nausea = new StatusEffect(0), blindness = new StatusEffect(0);
    private final int duration;

    public StatusEffect(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
