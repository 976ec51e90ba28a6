package unnamed;

import java.util.List;

/**
 * Makes the lists the minimap keeps its entries in.
 */
public abstract class ListFactory {
    public abstract <T> List<T> createList();
}
