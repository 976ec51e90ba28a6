/*
 * Builds a HUD block of seven key boxes and draws them on each render event while the module is
 * enabled. The constructor registers the static settings and the render handler. The Box Size
 * callback stores the new size and clears the key array, so the next render rebuilds every box at
 * that size through createKeys. render lays the boxes out on a grid whose step is the box size
 * plus a one-pixel gap, sets the module size from that grid, and translates to the module's
 * anchored position before drawing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The keystrokes module: one KeyOverlay box for each movement key, the two mouse buttons and the
 * space bar, drawn on RenderEvent. Its settings are static, since every KeyOverlay reads them.
 */
@SuppressWarnings("unchecked")
public class KeyOverlaySettings extends Module {
    public static Setting textColor;
    public static Setting textColorPressed;
    public static Setting backgroundColorKey;
    public static Setting backgroundColorPressed;
    public static Setting cornerRadius;
    public static Setting textShadow;
    public static Setting spacebarLine;
    public static Setting spacebarLineWidth;
    public static Setting spacebarLineThickness;
    public static Setting clicks;
    /**
     * Shared by createKeys and render; the Box Size callback overwrites it.
     */
    public static float boxSize = 22.0F;
    /**
     * Null until the first render, and set back to null by the Box Size callback so that the boxes
     * are rebuilt at the new size.
     */
    private KeyOverlay[] keys;

    public KeyOverlaySettings() {
        super("Keystrokes");
        setAnchor(AnchorPosition.LEFT_TOP);
        setPosition(4.0F, 4.0F);
        setDescription("Displays the movement keys and mouse buttons you are pressing.");
        setPreview("Keystrokes", 1.0F);
        textColor = new Setting(this, "Key Text Color").setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        textColorPressed = new Setting(this, "Key Text Color Pressed").setValue(0xFF000000).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        backgroundColorKey = new Setting(this, "Key Background").setValue(0x6F000000).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        backgroundColorPressed = new Setting(this, "Key Background Pressed").setValue(0x6FFFFFFF).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        cornerRadius = new Setting(this, "Key Corner Radius").setValue(0).setRange(0, 10);
        textShadow = new Setting(this, "Key Text Shadow").setValue(true);
        spacebarLine = new Setting(this, "Spacebar Line").setValue(true);
        spacebarLineWidth = new Setting(this, "Spacebar Line Width").setValue(5.0F).setRange(1.0F, 10.0F);
        spacebarLineThickness = new Setting(this, "Spacebar Line Thickness").setValue(1.0F).setRange(0.5F, 3.0F);
        clicks = new Setting(this, "Clicks").setValue("ON").setValues("ON", "OFF", "Replace Clicks");
        new Setting(this, "Box Size").setCallback(value -> {
            boxSize = (Float) value;
            // Dropping the boxes forces render to rebuild them, because each KeyOverlay keeps the
            // width and height it was created with.
            keys = null;
        }).setValue(22.0F).setRange(12.0F, 30.0F);
        registerEvent(RenderEvent.class, this::render);
    }

    private KeyOverlay[] createKeys() {
        GameSettings settings = Minecraft.getMinecraft().gameSettings;
        // wide makes the two mouse boxes fill a three-box row with one gap between them: with box
        // 22, (66 + 2 - 1) / 2 = 33.5 each, and 33.5 + 1 + 33.5 = 68, the space bar's width.
        float box = boxSize, gap = 1.0F, wide = (box * 3 + gap * 2 - gap) / 2;
        return new KeyOverlay[] {
                new KeyOverlay("W", settings.keyBindForward.getKeyCode(), box, box),
                new KeyOverlay("A", settings.keyBindLeft.getKeyCode(), box, box),
                new KeyOverlay("S", settings.keyBindBack.getKeyCode(), box, box),
                new KeyOverlay("D", settings.keyBindRight.getKeyCode(), box, box),
                new KeyOverlay("LMB", -99, wide, box),
                new KeyOverlay("RMB", -100, wide, box),
                new KeyOverlay("SPACE", settings.keyBindJump.getKeyCode(), box * 3 + gap * 2, box / 2)
        };
    }

    private void render(RenderEvent event) {
        if (!isEnabled()) return;
        if (keys == null) keys = createKeys();
        float box = boxSize, step = box + 1.0F;
        // Entries follow createKeys' order: W centred on the top row, then A, S and D on the
        // second row, LMB and RMB on the third, and the space bar on the fourth. RMB starts one
        // pixel past LMB's width.
        float[][] at = {{step, 0}, {0, step}, {step, step}, {2 * step, step}, {0, 2 * step},
                {keys[4].getWidth() + 1.0F, 2 * step}, {0, 3 * step}};
        // With box 22 the step is 23, so the width is 68 and the height is 69 + 11 = 80, because
        // the space bar row is half a box tall.
        setSize(3 * step - 1.0F, 3 * step + box / 2);
        GL11.glPushMatrix();
        applyPosition(event.getResolution());
        for (int i = 0; i < keys.length; i++) {
            // Only indices 4 and 5, the two mouse boxes, receive the Clicks mode; every other key
            // is passed "OFF".
            keys[i].drawKey(at[i][0], at[i][1], textColor.getColor(), textColorPressed.getColor(),
                    backgroundColorKey.getColor(), backgroundColorPressed.getColor(), i == 4 || i == 5 ? (String) clicks.getValue() : "OFF");
        }
        GL11.glPopMatrix();
    }
}
