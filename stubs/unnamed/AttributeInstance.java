// Stand-in for the game engine's entity attribute value, such as the movement speed.
package unnamed;

public class AttributeInstance {
    private double value;

    public AttributeInstance(double value) {
        this.value = value;
    }

    public double getAttributeValue() {
        return value;
    }

    public void setBaseValue(double value) {
        this.value = value;
    }
}
