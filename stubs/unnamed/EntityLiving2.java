// Stand-in for the minimap's waypoint holder: a pseudo-entity at the origin whose renderer draws the
// waypoint beams and labels; it holds the entries.
package unnamed;

import java.util.ArrayList;

public class EntityLiving2 extends Entity {
    public final ArrayList<CosmeticEntry> entries = new ArrayList<>();

    public EntityLiving2(World world) {
        super(world);
    }
}
