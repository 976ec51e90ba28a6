// Stand-in for the shader patch's per-pass state of a chunk rebuild: the render pass being built.
package unnamed;

public class PassBuilder {
    public int pass;

    public void beginPass(int pass) {
        this.pass = pass;
    }
}
