package unnamed;

/**
 * Makes the minimap's lists.
 */
public abstract class ListFactory {
}
