package unnamed;

/**
 * The minimap's options as the API shows them.
 */
public interface ClientOptions {
}
