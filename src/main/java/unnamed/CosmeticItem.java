package unnamed;

/**
 * A widget button as the overlay's screen keeps it.
 */
public class CosmeticItem extends ButtonBase {
    private final Button item;

    public CosmeticItem(Button item) {
        super(item.id, 1.0F, item.xPosition, item.yPosition, item.width, item.height);
        this.item = item;
    }

    public Button getItem() {
        return item;
    }
}
