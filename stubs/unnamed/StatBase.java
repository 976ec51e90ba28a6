// Stand-in for the game engine's statistic: an id (also its translation key for general and mob stats), the item
// it counts for item and block stats, and how a count is shown.
package unnamed;

import java.util.function.IntFunction;

public class StatBase {
    public final String id;
    private final Item item;
    private final IntFunction<String> formatter;

    public StatBase(String id, Item item, IntFunction<String> formatter) {
        this.id = id;
        this.item = item;
        this.formatter = formatter;
    }

    public Item getItem() {
        return item;
    }

    public String format(int count) {
        return formatter.apply(count);
    }
}
