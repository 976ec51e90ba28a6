/*
 * Keeps a shared registry of named key bindings: each new binding joins a static list, a
 * code-to-binding index and a category set. Raw key codes from input go through pressKey and
 * setPressedKey, which look up the binding by code and update its queued clicks or held flag.
 * Callers drain queued clicks one at a time with consumeClick, and tickAll clears every binding's
 * state. setKeyCode leaves the index untouched, so rebuildKeyIndex must run after codes change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class KeyBinding2 implements Comparable
{
    private static final List<KeyBinding2> allBindings = new ArrayList<KeyBinding2>();
    private static final IntObjectMap bindingsByCode = new IntObjectMap();
    private static final Set<String> categories = new HashSet<String>();
    private final String keyDescription;
    private final int defaultKeyCode;
    private final String category;
    private int keyCode;
    private boolean pressed;
    private int pressCount;
    public boolean locked = false;

    public static void pressKey(int keyCode)
    {
        // Code 0 is skipped, so an unbound key never reaches the index.
        if (keyCode != 0)
        {
            KeyBinding2 binding = (KeyBinding2) bindingsByCode.get(keyCode);

            if (binding != null)
            {
                // Counting keeps presses made between polls; two presses let consumeClick return
                // true twice, then false.
                ++binding.pressCount;
            }
        }
    }

    public static void setPressedKey(int keyCode, boolean pressed)
    {
        if (keyCode != 0)
        {
            KeyBinding2 binding = (KeyBinding2) bindingsByCode.get(keyCode);

            if (binding != null)
            {
                binding.pressed = pressed;
            }
        }
    }

    public static void  tickAll()
    {
        Iterator iterator = allBindings.iterator();

        while (iterator.hasNext())
        {
            KeyBinding2 binding = (KeyBinding2)iterator.next();
            // Clearing both the count and the held flag drops any clicks not yet consumed.
            binding.reset();
        }
    }

    public static void rebuildKeyIndex()
    {
        // Clearing first removes entries under codes that bindings no longer use.
        bindingsByCode.clear();
        Iterator i = allBindings.iterator();

        while (i.hasNext())
        {
            KeyBinding2 obj = (KeyBinding2)i.next();
            bindingsByCode.put(obj.keyCode, obj);
        }
    }

    public static Set getCategories()
    {
        // Returns the field itself, so changes made by callers change the registry.
        return categories;
    }

    public KeyBinding2(String description, int keyCode, String category)
    {
        this(description, keyCode, category, false);
    }

    public KeyBinding2(String description, int keyCode, String category, boolean locked)
    {
        this.keyDescription = description;
        this.keyCode = keyCode;
        // The default is kept apart so the original code survives a rebind.
        this.defaultKeyCode = keyCode;
        this.category = category;
        this.locked = locked;
        // Every constructed binding stays reachable from the static registry.
        allBindings.add(this);
        bindingsByCode.put(keyCode, this);
        categories.add(category);
    }

    public boolean isPressed()
    {
        return this.pressed;
    }

    public String getCategory()
    {
        return this.category;
    }

    public boolean consumeClick()
    {
        // The count never goes below zero.
        if (this.pressCount == 0)
        {
            return false;
        }
        else
        {
            --this.pressCount;
            return true;
        }
    }

    private void reset()
    {
        this.pressCount = 0;
        this.pressed = false;
    }

    public String getKeyDescription()
    {
        return this.keyDescription;
    }

    public int getDefaultKeyCode()
    {
        return this.defaultKeyCode;
    }

    public int getKeyCode()
    {
        return this.keyCode;
    }

    public void setKeyCode(int keyCode)
    {
        GameSettings settings = Minecraft.getMinecraft().gameSettings;

        // The binding pending in the settings only accepts the codes -100 and -99 here
        if (settings != null && this == settings.pendingKeyBinding && keyCode != -100 && keyCode != -99)
        {
            return;
        }

        // Only the field changes; lookups by code still use the old index until rebuildKeyIndex
        // runs.
        this.keyCode = keyCode;
    }

    public int compareWithBinding(KeyBinding2 other)
    {
        // Compares translated text, so the order follows the current language.
        int result = I18n.format(this.category).compareTo(I18n.format(other.category));

        if (result == 0)
        {
            result = I18n.format(this.keyDescription).compareTo(I18n.format(other.keyDescription));
        }

        return result;
    }

    @Override
    public int compareTo(Object other)
    {
        // A non-KeyBinding2 argument throws ClassCastException.
        return this.compareWithBinding((KeyBinding2)other);
    }
}
