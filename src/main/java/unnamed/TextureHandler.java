package unnamed;

/**
 * The minimap's texture side; the settings store keeps the one attached to it.
 */
public class TextureHandler {
}
