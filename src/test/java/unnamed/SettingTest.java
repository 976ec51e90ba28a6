/*
 * Checks Setting behaviour: the type chosen from the value, the rule that a parent must be
 * boolean, the value callback and rainbow colors, and whether a value change on a module is
 * recorded depending on the active profile.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SettingTest {

    @Test
    void typeFollowsTheValue() {
        // The list-taking constructor adds each new setting to the list, giving six entries after
        // six constructions.
        List<Setting> list = new ArrayList<>();
        assertEquals(SettingType.BOOLEAN, new Setting(list, "b").setValue(true).getType());
        assertEquals(SettingType.INT, new Setting(list, "i").setValue(3).setRange(1, 10).getType());
        assertEquals(SettingType.FLOAT, new Setting(list, "f").setValue(2.0F).getType());
        assertEquals(SettingType.STRING, new Setting(list, "s").setValue("x").getType());
        // A string value with a list of allowed values counts as MODE rather than STRING.
        assertEquals(SettingType.MODE, new Setting(list, "m").setValue("a").setValues("a", "b").getType());
        // A long matches no type, so getType is null.
        assertNull(new Setting(list, "l").setValue(1L).getType());
        assertEquals(6, list.size());
    }

    @Test
    void parentMustBeBoolean() {
        Setting child = new Setting("child").setValue(1);
        // A non-boolean parent is rejected by throwing, and the child is left with no enabled
        // parent.
        assertThrows(IllegalParentException.class, () -> child.setParent(new Setting("p").setValue(1)));
        assertFalse(child.isParentEnabled());
        child.setParent(new Setting("p").setValue(true));
        assertTrue(child.isParentEnabled());
    }

    @Test
    void callbackGetsEveryValueAndRainbowKeepsAlpha() {
        List<Object> seen = new ArrayList<>();
        // The callback is attached before the value is set, so it receives the initial value too.
        Setting color = new Setting("c").setCallback(seen::add).setValue(0x80FF0000);
        assertEquals(List.of(0x80FF0000), seen);
        color.rainbow = true;
        // 0x80FF0000 has 0x80 in its top byte; rainbow mode changes the color but keeps that alpha
        // byte.
        assertEquals(0x80, color.getColor() >>> 24);
    }

    @Test
    void changesAreRecordedUnlessTheDefaultProfileIsActive() throws Exception {
        TestClient.start();
        CheatBreaker client = CheatBreaker.getInstance();
        Module module = new Module("Test");
        Setting setting = new Setting(module, "Width").setValue(1);
        // Counted after construction, so only the changes made below are compared.
        int recorded = module.getValueChanges().size();
        client.activeProfile = new Profile("mine");
        setting.setValue(2);
        assertEquals(recorded + 1, module.getValueChanges().size());
        // With a profile named "default" active the change is not recorded, yet the value still
        // updates, as the following assertions show.
        client.activeProfile = new Profile("default");
        setting.setValue(3);
        assertEquals(recorded + 1, module.getValueChanges().size());
        assertEquals(3, setting.getValue());
        client.activeProfile = null;
    }
}
