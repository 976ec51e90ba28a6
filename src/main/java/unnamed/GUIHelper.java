/*
 * Holds one global rendering flag, shared through a static field.
 */
package unnamed;

public class GUIHelper {
    public static boolean isRendering = false;
}
