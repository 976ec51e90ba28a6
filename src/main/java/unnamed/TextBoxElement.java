/*
 * Builds a SearchField on the shared widget font with placeholder text and two colors, then sets
 * its bounds.
 */
package unnamed;

public class TextBoxElement {

    private SearchField textBox;
    public TextBoxElement()
    {

        CheatBreaker.getInstance();
        textBox = new SearchField(CheatBreaker.getInstance().widgetFont,"/Command", 805306367,1879048191);
        this.textBox.setBounds(0.0f, 1.0f, 1.0f, 13.0f);
    }
}
