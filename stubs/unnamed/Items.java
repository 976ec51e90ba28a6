// Stand-in for the game engine's item registry: the items and blocks the screens show (ids below 256 are
// blocks), the items the player code compares with, the bow and the arrows its overlay counts, the map, and
// the items atlas whose icon 0 is the fireball.
package unnamed;

import java.util.List;

public class Items {
    public static final Item stone = new Item(1, "stone", 0x7F7F7F), grass = new Item(2, "grass", 0x5C9E38), sand = new Item(12, "sand", 0xDBD3A0),
            snow = new Item(80, "snow", 0xF0FAFA), diamond = new Item(264, "diamond", 0x5DECF5), iron_ingot = new Item(265, "ingotIron", 0xD8D8D8),
            gold_ingot = new Item(266, "ingotGold", 0xF5D94A), water_bucket = new Item(326, "bucketWater", 0x3F76E4),
            redstone = new Item(331, "redstone", 0xB01010), emerald = new Item(388, "emerald", 0x17DD62),
            bow = new Item(261, "bow", 0x8B6B3D).setMaxDamage(384), arrow = new Item(262, "arrow", 0xC0C0C0),
            writableBook = new Item(386, "writingBook", 0x6B4A2B), writtenBook = new Item(387, "writtenBook", 0x6B4A2B),
            map = new Item(358, "map", 0xE8E0C8);
    public static final Item countedItem = bow, countedItemSource = arrow;
    public static final List<Item> ALL = List.of(stone, grass, sand, snow, diamond, iron_ingot, gold_ingot, water_bucket, redstone, emerald);
    /**
     * The items atlas (the host's TextureMaps.items).
     */
    public static TextureMaps textureAtlas;
}
