// Stand-in for the game engine's list scroll state: an offset moved by the wheel and kept inside the list.
package unnamed;

public class ListScroller {
    public int offset;

    public ListScroller(Minecraft mc) {
    }

    public void scroll(int delta, int contentHeight, int viewHeight) {
        offset = Math.max(0, Math.min(Math.max(0, contentHeight - viewHeight), offset - delta));
    }
}
