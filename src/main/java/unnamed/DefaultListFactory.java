/*
 * List factory whose constructor takes the root and ignores it.
 */
package unnamed;

public class DefaultListFactory extends ListFactory {
    public DefaultListFactory(ClientRoot root) {
    }
}
