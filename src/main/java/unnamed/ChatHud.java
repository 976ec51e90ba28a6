/*
 * Keeps the chat history, wraps each incoming message into display lines, draws the visible lines
 * with an age-based fade and maps mouse positions back to the text component under the cursor. A
 * message enters through printChatMessage or printChatWithId and reaches addMessage. That method
 * splits it into width-limited lines, pushes them onto the front of drawnChatLines and records the
 * whole message in chatLines. refreshChat rebuilds the drawn lines from chatLines. render and
 * getChatComponent both read drawnChatLines from index scrollPos upward, so index 0 is the newest
 * line and sits at the bottom of the chat.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ChatHud extends DrawUtils {

    /**
     * Logo texture that the second pass of render draws beside branded lines.
     */
    private final ResourceLocation logoLocation = new ResourceLocation("client/logo_white.png");

    private static final Logger logger = LogManager.getLogger();
    private final Minecraft mc;
    /**
     * Plain strings the player has sent; addToSentHistory never stores the same text twice in a
     * row.
     */
    private final List sentHistory = Lists.newArrayList();
    /**
     * One ChatLine per whole message, newest first, capped at 100 unless infinite scrolling is on;
     * refreshChat rebuilds the drawn lines from this list.
     */
    private final List chatLines = Lists.newArrayList();
    /**
     * Wrapped display lines, newest at index 0, so one message can fill several consecutive
     * entries.
     */
    private final List<ChatLine> drawnChatLines = Lists.newArrayList();
    /**
     * Number of newest lines skipped when drawing; scroll keeps it between 0 and size minus lines
     * per page.
     */
    private int scrollPos;
    private boolean isScrolled;

    private int pos = 0;
    private float zoomCount = 1;

    public ChatHud(Minecraft mcIn) {
        mc = mcIn;
    }

    /**
     * Draws nothing while chat is hidden or the mouse is over the current screen's chat box. Lines
     * are drawn upward from a translated origin, so their y values are negative.
     */
    public void render(int updateCounter) {
        boolean modEnabled = CheatBreaker.getInstance().getModuleManager().chatMod.isEnabled();
        boolean chatHeightFix = CheatBreaker.getInstance().getModuleManager().chatMod.chatHeightFix.getBooleanValue();
        if (mc.gameSettings.chatVisibility != EnumChatVisibility.HIDDEN) {
            Minecraft minecraft = Minecraft.getMinecraft();
            ScaledResolution resolution = new ScaledResolution(minecraft, minecraft.displayWidth, minecraft.displayHeight);
            int width = resolution.getScaledWidth();
            int height = resolution.getScaledHeight();
            GuiScreen currentScreen = Minecraft.getMinecraft().currentScreen;
            // Skip drawing while the mouse is over the chat box of the current screen
            if (currentScreen instanceof ChatClickableScreen && ((ChatClickableScreen) currentScreen).chatBox.isMouseInside(Mouse.getX() * width / minecraft.displayWidth, height - Mouse.getY() * height / minecraft.displayHeight - 1)) {
                return;
            }
            // Example: a chat height of 180 gives 180 / 9 = 20 lines.
            int linesPerPage = getLinesPerPage();
            boolean chatOpen = false;
            int shownCount = 0;
            int lineCount = drawnChatLines.size();
            // Maps the 0..1 opacity setting onto 0.1..1.0, so 0.5 becomes 0.55.
            float opacity = mc.gameSettings.chatOpacity * 0.9F + 0.1F;

            if (lineCount > 0) {
                if (isChatOpen()) {
                    chatOpen = true;
                }

                float scale = getChatScale();
                int scaledWidth = MathHelper.floor(getChatWidth() / scale);
                GL11.glPushMatrix();
                GL11.glTranslatef(2.0F, modEnabled && chatHeightFix ? 8 : 20.0F, 0.0F);
                GL11.glScalef(scale, scale, 1.0F);

                // Starts at scrollPos and stops at the end of the list or after one page,
                // whichever comes first.
                for (int lineIndex = 0; lineIndex + scrollPos < drawnChatLines.size() && lineIndex < linesPerPage; ++lineIndex) {
                    ChatLine line = drawnChatLines.get(lineIndex + scrollPos);

                    if (line != null) {
                        int lineAge = updateCounter - line.getCreationCounter();

                        if (lineAge < 200 || chatOpen) {
                            if (zoomCount < 1) {
                                if (!(zoomCount > 1)) {
                                    zoomCount += 0.005F;
                                }
                            }

                            // Full alpha until age 180, then a quadratic fade. Example: age 190
                            // gives (1 - 0.95) * 10 = 0.5, squared to 0.25, so alpha is 63.
                            double fadeTime = (double) lineAge / 200.0D;
                            fadeTime = (1.0D - fadeTime);
                            fadeTime *= 10.0D;

                            if (fadeTime < 0.0D) {
                                fadeTime = 0.0D;
                            }

                            if (fadeTime > 1.0D) {
                                fadeTime = 1.0D;
                            }

                            fadeTime *= fadeTime;
                            int alpha = (int) (255.0D * fadeTime);

                            if (chatOpen) {
                                alpha = 255;
                            }

                            // Example: alpha 255 with opacity 0.55 becomes 140.
                            alpha = (int) ((float) alpha * opacity);
                            ++shownCount;

                            // Nearly transparent lines are not drawn, although shownCount has
                            // already counted them.
                            if (alpha > 3) {
                                byte textX = 0;
                                // Each row is 9 units tall, so row 0 spans -9 to 0 and row 1 spans
                                // -18 to -9.
                                int lineY = -lineIndex * 9;

                                if ((boolean) CheatBreaker.getInstance().getModuleManager().chatMod.chatBackground.getRawValue()) {
                                    // The background is black, with half the text alpha in the top
                                    // byte.
                                    drawRect(0.0F, lineY - 9, scaledWidth + 4, lineY, (alpha / 2) << 24);
                                }

                                String s = line.getChatComponent().getFormattedText();
                                // Each occurrence of the session username is wrapped in the
                                // configured colour code and a reset code.
                                if (CheatBreaker.getInstance().getModuleManager().chatMod.isEnabled() && CheatBreaker.getInstance().getModuleManager().chatMod.getOwnNameChatColor() != null) {
                                    if (s.contains(Minecraft.getMinecraft().getSession().getUsername())) {
                                        s = s.replace(Minecraft.getMinecraft().getSession().getUsername(), CheatBreaker.getInstance().getModuleManager().chatMod.getOwnNameChatColor() + Minecraft.getMinecraft().getSession().getUsername() + ChatColor.RESET);
                                    }
                                }
                                // Branded lines are shifted right to leave room for the logo
                                boolean brand = s.contains("ExampleOwner");
                                // 16777215 is 0xFFFFFF, white, and alpha is placed in the top
                                // byte.
                                mc.fontRenderer.drawString(s, brand ? (float) (textX + 16) : textX, lineY - 8, 16777215 + (alpha << 24));
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                            }
                        }
                    }
                }

                // Draw the logo in front of visible branded lines
                int offset = 0;
                // A second pass over the same page. The test 10 - age/20 > 1 holds only while age
                // is under 180: age 179 gives 1.05, age 180 gives exactly 1.
                for (int i = 0; i + scrollPos < drawnChatLines.size() && i < getLinesPerPage(); i++) {
                    final ChatLine chatLine = drawnChatLines.get(i + scrollPos);

                    if(chatOpen ||
                            10 - (double)(updateCounter - chatLine.getCreationCounter()) / (double)(20) > 1) {

                        // offset drops one font height for every visible line, so the logo lands
                        // on the row of the line it belongs to.
                        offset -= Minecraft.getMinecraft().fontRenderer.fontHeight;

                        if (chatLine instanceof ChatLineWrapper) {
                            ChatLineWrapper chatLineWrapper = (ChatLineWrapper) chatLine;
                            pos = offset;
                            if(chatLineWrapper.isBranded() || chatLine.getChatComponent().getFormattedText().contains("ExampleOwner")) {
                                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                                CosmeticRenderer.drawTexture(logoLocation, 1.0F, offset + 1.5f, 12.0F, 6.0F);
                            }
                        }

                    }
                }
                GL11.glPopMatrix();
            }
        }
    }

    /**
     * Empties all three lists; scrollPos is left unchanged.
     */
    public void clearChat() {
        drawnChatLines.clear();
        chatLines.clear();
        sentHistory.clear();
    }

    public void printChatMessage(ChatComponent chatComponent) {
        printChatWithId(chatComponent, 0);
    }

    /**
     * A nonzero id makes addMessage first delete earlier lines that share it. The unformatted text
     * is also printed to standard output.
     */
    public void printChatWithId(ChatComponent chatComponent, int chatLineId) {
        addMessage(chatComponent, chatLineId, mc.ingameGUI.getUpdateCounter(), false);
        System.out.println("[CHAT] " + chatComponent.getUnformattedText());
    }

    /**
     * Colour codes are kept only when the chatColors setting is on.
     */
    private String processText(String text) {
        return Minecraft.getMinecraft().gameSettings.chatColors ? text : ChatColor.stripColor(text);
    }

    /**
     * refresh is true when refreshChat replays a stored message, so the message is not stored in
     * chatLines a second time.
     */
    private void addMessage(ChatComponent chatComponent, int chatLineId, int updateCounter, boolean refresh) {
        if (chatLineId != 0) {
            deleteChatLine(chatLineId);
        }

        // The wrap width is in unscaled units. Example: width setting 1.0 gives 320, and at scale
        // 0.5 that becomes 640.
        int wrapWidth = MathHelper.floor(getChatWidth() / getChatScale());
        int lineWidth = 0;
        TextComponent currentLine = new TextComponent("");
        ArrayList<TextComponent> lines = Lists.newArrayList();
        // parts is a worklist. An overflowing remainder is inserted at i + 1, so the same loop
        // wraps it next.
        ArrayList parts = Lists.newArrayList(chatComponent);
        if(chatComponent instanceof TextComponent) {
            TextComponent componentAdd = (TextComponent)chatComponent;
            // Only the first line starts out branded; the lines created later are plain new
            // components.
            if(componentAdd.isBranded()) {
                currentLine.setBranded(true);
            }
        }
        for (int i = 0; i < parts.size(); ++i) {
            ChatComponent part = (ChatComponent) parts.get(i);
            String formatted = this.processText(part.getStyle().getFormattingCode() + part.getFormattedText());
            int textWidth = mc.fontRenderer.getStringWidth(formatted);
            TextComponent partComponent = new TextComponent(formatted);
            partComponent.setStyle(part.getStyle().createShallowCopy());
            boolean newLine = false;

            // The part overflows the current line, so keep only as much as fits.
            if (lineWidth + textWidth > wrapWidth) {
                String trimmed = mc.fontRenderer.trimStringToWidth(formatted, wrapWidth - lineWidth, false);
                // rest is null when the trim kept the whole string.
                String rest = trimmed.length() < formatted.length() ? formatted.substring(trimmed.length()) : null;
                // Separator lines made only of dashes are not wrapped
                boolean onlyDashes = ChatColor.stripColor(trimmed).matches("^[-]+$") && ChatColor.stripColor(rest).matches("^[-]+$");
                if (!onlyDashes && rest != null && rest.length() > 0) {
                    // Prefers to break at the last space, so rest then begins with that space.
                    int lastIndex = trimmed.lastIndexOf(" ");
                    if (lastIndex >= 0 && mc.fontRenderer.getStringWidth(formatted.substring(0, lastIndex)) > 0) {
                        trimmed = formatted.substring(0, lastIndex);
                        rest = formatted.substring(lastIndex);
                    }
                    TextComponent restComponent = new TextComponent(rest);
                    restComponent.setStyle(part.getStyle().createShallowCopy());
                    parts.add(i + 1, restComponent);
                }

                textWidth = mc.fontRenderer.getStringWidth(trimmed);
                partComponent = new TextComponent(trimmed);
                partComponent.setStyle(part.getStyle().createShallowCopy());
                newLine = !onlyDashes;
            }
            // The trimmed part is appended only if it fits; otherwise the current line is closed
            // here.
            if (lineWidth + textWidth <= wrapWidth) {
                lineWidth += textWidth;
                currentLine.appendSibling(partComponent);
            } else {
                newLine = true;
            }

            if (newLine) {
                lines.add(currentLine);
                lineWidth = 0;
                currentLine = new TextComponent("");
            }
        }

        // The final line is always added, even if it is empty.
        lines.add(currentLine);
        boolean chatOpen = isChatOpen();

        // When scrolled up with chat open, scrolling by one for each new line keeps the view on
        // the same messages.
        for (TextComponent line : lines) {
            ChatLine chatLine = new ChatLine(updateCounter, line, chatLineId);
            ChatLineWrapper wrapper = ChatLineWrapper.of(chatLine);

            // Carries the branded flag from the wrapped line to the wrapper that render checks.
            if (line.isBranded()) {
                wrapper.setBranded(true);
            }

            if (chatOpen && scrollPos > 0) {
                isScrolled = true;
                scroll(1);
            }

            // Inserting each line at 0 leaves the message's last line at index 0, the bottom, with
            // its first line above it.
            drawnChatLines.add(0, wrapper);
        }

        // Without infinite scrolling, the oldest drawn lines beyond 100 are dropped.
        if (!(boolean) CheatBreaker.getInstance().getModuleManager().chatMod.infiniteChatScrolling.getRawValue()) {
            while (drawnChatLines.size() > 100) {
                drawnChatLines.remove(drawnChatLines.size() - 1);
            }
        }
        if (!refresh) {
            // Stores the original component with the same creation counter, so a refresh keeps the
            // line's fade age.
            chatLines.add(0, new ChatLine(updateCounter, chatComponent, chatLineId));

            if (!(boolean) CheatBreaker.getInstance().getModuleManager().chatMod.infiniteChatScrolling.getRawValue()) {
                while (chatLines.size() > 100) {
                    chatLines.remove(chatLines.size() - 1);
                }
            }
        }
    }

    /**
     * chatLines is newest first, so walking it from the end replays messages oldest to newest and
     * the inserts at 0 restore the display order.
     */
    public void refreshChat() {
        drawnChatLines.clear();
        resetScroll();

        for (int i = chatLines.size() - 1; i >= 0; --i) {
            ChatLine chatLine = (ChatLine) chatLines.get(i);
            addMessage(chatLine.getChatComponent(), chatLine.getLineId(), chatLine.getCreationCounter(), true);
        }
    }

    public List getSentHistory() {
        return sentHistory;
    }

    public void addToSentHistory(String text) {
        // Skips text equal to the most recent entry only; earlier duplicates are still added.
        if (sentHistory.isEmpty() || !((String) sentHistory.get(sentHistory.size() - 1)).equals(text)) {
            sentHistory.add(text);
        }
    }

    public void resetScroll() {
        scrollPos = 0;
        isScrolled = false;
    }

    /**
     * Example: with 30 lines and 20 per page, scrolling to 15 clamps to 10. If the list fits on
     * one page, the upper clamp goes to 0 or below and the lower clamp resets it to 0.
     */
    public void scroll(int amount) {
        scrollPos += amount;
        int size = drawnChatLines.size();

        if (scrollPos > size - getLinesPerPage()) {
            scrollPos = size - getLinesPerPage();
        }
        if (scrollPos <= 0) {
            scrollPos = 0;
            isScrolled = false;
        }
    }

    /**
     * Returns null when chat is closed or the point is outside the text area; otherwise it returns
     * the text component under the point.
     */
    public ChatComponent getChatComponent(int mouseX, int mouseY) {
        boolean modEnabled = CheatBreaker.getInstance().getModuleManager().chatMod.isEnabled();
        boolean chatHeightFix = CheatBreaker.getInstance().getModuleManager().chatMod.chatHeightFix.getBooleanValue();
        if (!isChatOpen()) {
            return null;
        } else {
            ScaledResolution resolution = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
            int scaleFactor = resolution.getScaleFactor();
            float scale = getChatScale();
            // Raw mouse pixels are divided by the GUI scale factor and moved to the chat origin.
            // Row 0 maps to the newest, bottom line, so mouseY must grow upward from the bottom.
            int chatX = mouseX / scaleFactor - (chatHeightFix && modEnabled ? 2 : 3);
            int chatY = mouseY / scaleFactor - (chatHeightFix && modEnabled ? 40 : 27);
            chatX = MathHelper.floor(chatX / scale);
            chatY = MathHelper.floor(chatY / scale);

            if (chatX >= 0 && chatY >= 0) {
                int visibleCount = Math.min(getLinesPerPage(), drawnChatLines.size());

                // The height limit allows one extra unit per visible row on top of the font
                // height.
                if (chatX <= MathHelper.floor(getChatWidth() / getChatScale()) && chatY < mc.fontRenderer.fontHeight * visibleCount + visibleCount) {
                    // Example: with font height 9, chatY 20 gives row 2, plus scrollPos.
                    int lineIndex = chatY / mc.fontRenderer.fontHeight + scrollPos;

                    if (lineIndex >= 0 && lineIndex < drawnChatLines.size()) {
                        ChatLine line = (ChatLine) drawnChatLines.get(lineIndex);
                        int x = 0;
                        Iterator iterator = line.getChatComponent().iterator();

                        // Adds up component widths from the left and returns the first component
                        // whose right edge passes chatX.
                        while (iterator.hasNext()) {
                            ChatComponent component = (ChatComponent) iterator.next();
                            if (component instanceof TextComponent) {
                                x += mc.fontRenderer.getStringWidth(this.processText(((TextComponent) component).getText()));

                                if (x > chatX) {
                                    return component;
                                }
                            }
                        }
                    }
                    return null;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public boolean isChatOpen() {
        return mc.currentScreen instanceof ChatScreen2;
    }

    /**
     * Removes every drawn line with the id, but only the first matching stored message.
     */
    public void deleteChatLine(int id) {
        Iterator iterator = drawnChatLines.iterator();
        ChatLine line;

        while (iterator.hasNext()) {
            line = (ChatLine) iterator.next();

            if (line.getLineId() == id) {
                iterator.remove();
            }
        }

        iterator = chatLines.iterator();

        while (iterator.hasNext()) {
            line = (ChatLine) iterator.next();

            if (line.getLineId() == id) {
                iterator.remove();
                break;
            }
        }
    }

    public int getChatWidth() {
        return calcChatWidth(mc.gameSettings.chatWidth);
    }

    public int getChatHeight() {
        return calcChatHeight(isChatOpen() ? mc.gameSettings.chatHeightFocused : mc.gameSettings.chatHeightUnfocused);
    }

    public float getChatScale() {
        return mc.gameSettings.chatScale;
    }

    /**
     * Maps 0..1 onto 40..320; 0.5 gives 180.
     */
    public static int calcChatWidth(float value) {
        short max = 320;
        byte min = 40;
        return MathHelper.floor(value * (max - min) + min);
    }

    /**
     * Maps 0..1 onto 20..180; 0.5 gives 100.
     */
    public static int calcChatHeight(float value) {
        short max = 180;
        byte min = 20;
        return MathHelper.floor(value * (max - min) + min);
    }

    /**
     * Uses the same 9-unit row height that render draws with.
     */
    public int getLinesPerPage() {
        return getChatHeight() / 9;
    }

}
