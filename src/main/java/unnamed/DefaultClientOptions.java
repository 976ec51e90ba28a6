/*
 * Options implementation with no members, satisfying the ClientOptions interface.
 */
package unnamed;

public class DefaultClientOptions implements ClientOptions {
}
