package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A chat module, enabled by default, with settings for scrolling, ban-wave messages, a height fix,
 * the background, emojis, sentence capitalization and own-name color. Setting objects are created
 * in display order, with labels and a note placed between groups. Own-name color choices map to
 * ChatColor through chatColors.
 */
public class ChatModule extends Module {


    /**
     * These are public instance fields, and other code reads them through the module manager.
     */
    public Setting caps,chatEmojis,chatBackground,ownNameChatColor,showBanwaveMessages
            ,infiniteChatScrolling,chatHeightFix;
    /**
     * Maps a choice label to its color. Only labels present here resolve to a color.
     */
    private final Map<String, ChatColor> chatColors = new HashMap<String, ChatColor>();

    public ChatModule() {
        super("Chat");

        this.setEnabled(true);

        this.setDescription("Changes how the in-game chat is displayed.");

        // General
        new Setting(this, "label").setValue("General Options");

        this.infiniteChatScrolling = new Setting(this, "Infinite Chat Scrolling").setValue(true);
        // BanMessagePacket reads this value as a boolean before printing ban notices.
        showBanwaveMessages = new Setting(this, "Show Banwave Messages").setValue(true);

        this.chatHeightFix = new Setting(this, "Chat Height Fix").setValue(true);

        new Setting(this, "label").setValue("Background Options");

        this.chatBackground = new Setting(this, "Show Chat Background").setValue(true);

        new Setting(this, "label").setValue("Text Options");
        // This text is added as a note entry placed before the emoji toggle.
        new Setting(this, "note").setValue(
                "This option will make \"<3\" turn into a heart emoji!");
        this.chatEmojis = new Setting(this, "Chat Emojis").setValue(true);

        // "None" has no map entry, so getOwnNameChatColor returns null for it. Every other listed
        // choice has an entry.
        ownNameChatColor = new Setting(this, "Own Name Chat Colour")
                .setValue("None").setValues("None", "Purple",
                        "Dark Red", "Gold", "Cyan",
                        "Dark Blue", "Dark Green", "Red",
                        "Yellow", "Blue", "Green",
                        "Aqua", "Light Purple");

        new Setting(this, "label").setValue("Grammar Options");

        this.caps = new Setting(this, "Capitalize First Letter of Sentence").setValue(false);

        this.setPreview("Chat Mod", 1.0f);

        // "Purple" resolves to the dark variant, and "Light Purple" to the light one.
        this.chatColors.put("Purple", ChatColor.DARK_PURPLE);
        this.chatColors.put("Dark Red", ChatColor.DARK_RED);
        this.chatColors.put("Gold", ChatColor.GOLD);
        // "Cyan" resolves to DARK_AQUA, while "Aqua" maps separately to AQUA.
        this.chatColors.put("Cyan", ChatColor.DARK_AQUA);
        this.chatColors.put("Dark Blue", ChatColor.DARK_BLUE);
        this.chatColors.put("Dark Green", ChatColor.DARK_GREEN);
        this.chatColors.put("Red", ChatColor.RED);
        this.chatColors.put("Yellow", ChatColor.YELLOW);
        this.chatColors.put("Green", ChatColor.GREEN);
        this.chatColors.put("Aqua", ChatColor.AQUA);
        this.chatColors.put("Blue", ChatColor.BLUE);
        this.chatColors.put("Light Purple", ChatColor.LIGHT_PURPLE);
        this.chatColors.put("Obfuscated", ChatColor.OBFUSCATED);
    }

    /**
     * Looks up the currently selected label. It returns null for "None" or any label not in the
     * map.
     */
    public ChatColor getOwnNameChatColor() {
        return this.chatColors.get(this.ownNameChatColor.getValue());
    }
}
