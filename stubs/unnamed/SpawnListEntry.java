// Stand-in for the game engine's spawn list entry: an entity class, its weight and group size.
package unnamed;

public class SpawnListEntry {
    public final Class entityClass;
    public final int weight, minGroupCount, maxGroupCount;

    public SpawnListEntry(Class entityClass, int weight, int minGroupCount, int maxGroupCount) {
        this.entityClass = entityClass;
        this.weight = weight;
        this.minGroupCount = minGroupCount;
        this.maxGroupCount = maxGroupCount;
    }
}
