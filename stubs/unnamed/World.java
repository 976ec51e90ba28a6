// Stand-in for the game engine's client world: flat ground at y 4 and the loaded entities.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<PlayerEntity> playerEntities = new ArrayList<>();
    private long worldTime = 6000L;

    public void spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        if (entity instanceof PlayerEntity) {
            playerEntities.add((PlayerEntity) entity);
        }
    }

    public void tick() {
        ++worldTime;
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            entity.onUpdate();
        }
    }

    public long getWorldTime() {
        return worldTime;
    }
}
