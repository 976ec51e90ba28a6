// Stand-in for a listener of chunk rebuilds, told before each layer of a pass once geometry was drawn.
package unnamed;

public interface UpdateListener {
    void render(PassBuilder pass);
}
