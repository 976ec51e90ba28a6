// Stand-in for the game engine's creature type enum (spawn lists).
package unnamed;

public enum CreatureType {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE
}
