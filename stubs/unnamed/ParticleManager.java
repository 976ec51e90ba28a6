// Stand-in for the game engine's particle manager and the particles the player code spawns (crit, magic
// crit, item pickup): each particle lives a few ticks.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager {
    public final List<Entity> effects = new ArrayList<>();

    public void addEffect(Entity particle) {
        effects.add(particle);
    }

    public void tick() {
        effects.forEach(Entity::onUpdate);
        effects.removeIf(particle -> particle.ticksExisted > 10);
    }
}

class CritParticle extends Entity {
    final String name;

    CritParticle(World world, Entity target) {
        this(world, target, "crit");
    }

    CritParticle(World world, Entity target, String name) {
        super(world);
        this.name = name;
        setPosition(target.posX, target.posY + target.height / 2, target.posZ);
    }
}

class PickupParticle extends Entity {
    PickupParticle(World world, Entity pickedUp, Entity collector, float yOffset) {
        super(world);
        setPosition(collector.posX, collector.posY + yOffset, collector.posZ);
    }
}
