package unnamed;

/**
 * The screen corner or edge a HUD module's position is measured from.
 */
public enum AnchorPosition {
    LEFT_TOP(0, 0), CENTER_TOP(1, 0), RIGHT_TOP(2, 0),
    LEFT_MIDDLE(0, 1), CENTER_MIDDLE(1, 1), RIGHT_MIDDLE(2, 1),
    LEFT_BOTTOM(0, 2), CENTER_BOTTOM(1, 2), RIGHT_BOTTOM(2, 2);

    /**
     * 0, 1 or 2 for left/top, centre and right/bottom.
     */
    public final int column;
    public final int row;

    AnchorPosition(int column, int row) {
        this.column = column;
        this.row = row;
    }
}
