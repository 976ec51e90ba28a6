/*
 * Draws a player-list style panel from the chat log's lines, laid out in columns, as a movable HUD
 * element. The constructor sets defaults, adds a background toggle and a color setting, and
 * registers two handlers. The overlay handler draws the panel whenever the module is enabled. The
 * render handler draws it only while the player-list key is pressed and there is something to
 * show. Both handlers call applyPosition and render inside a pushed matrix, so the placement
 * transform does not reach later drawing.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class TabEditorModule extends Module {

   private final Minecraft minecraft = Minecraft.getMinecraft();
   private final Setting showBackground;
   private final Setting backgroundColor;
   public TabEditorModule() {
      super("Tab");

      this.setEnabled(false);
      this.setAnchor(AnchorPosition.RIGHT_TOP);
      this.setPosition(0.0F, 0.0F);

      showBackground = new Setting(this, "Show Background").setValue(true);
      // The color setting starts at Integer.MIN_VALUE and its range is the whole int range, so any
      // packed int color can be stored.
      backgroundColor = new Setting(this, "Background Color").setValue(Integer.MIN_VALUE)
              .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);

      this.setDescription("Allows you to toggle & edit the vanilla Minecraft tab.");
      this.setPreview("Tab Editor", 1.5F);
      registerEvent(OverlayRenderEvent.class, this::preview);
      registerEvent(RenderEvent.class, this::preDrawEvent);
   }

   private void preview(OverlayRenderEvent event) {
      if(this.isEnabled()) {
         GL11.glPushMatrix();
         this.applyPosition(event.getResolution());
         this.render();
         GL11.glPopMatrix();
      }
   }

   public void preDrawEvent(RenderEvent event) {
      Profiler profiler = Minecraft.getMinecraft().netHandler.getPlayerInfoMap().getSection(0);

      if(this.isEnabled()) {
         GL11.glPushMatrix();
         this.applyPosition(event.getResolution());

         // Renders only while the player-list key is held, and then if there are chat lines or a
         // non-null profiler.
         if(minecraft.gameSettings.keyBindPlayerList.isPressed() && (Minecraft.getMinecraft().ingameGUI.chatLog.lines.size() >= 1 || profiler != null)) {
            this.render();
         }
         GL11.glPopMatrix();
      }
   }

   public void render() {
      Minecraft.getMinecraft().mcProfiler.startSection("playerList");
      ChatLog chat = minecraft.ingameGUI.chatLog;
      GL11.glPushMatrix();

      GL11.glTranslatef(2.0F, yOffset, 0.0F);
      List<ChatLine2> receivedText = chat.lines;
      int totalLines = chat.lineCount;
      int rows = totalLines;
      int columns = 1;

      // add columns until no column holds more than 20 rows
      for(; rows > 20; rows = (totalLines + columns - 1) / columns) {
         ++columns;
      }

      // Columns share 300 units of width, capped at 150 each: one column gets 150 and three
      // columns get 100 each.
      int stringLength = 300 / columns;
      if(stringLength > 150) {
         stringLength = 150;
      }
      byte startY = 15;
      int offsetX = 172;
      int offsetY = 196;

      // The reported size is used for anchoring. For 45 lines it is 3 + 100*3 = 303 wide and 15 +
      // 9*15 - 5 = 145 tall.
      this.setSize((float)(3 + stringLength * columns), (float)startY + 9.0F * (float)rows - 5.0F);

      if((boolean) this.showBackground.getValue())
         DrawUtils.drawRect(-1.2F, 0.0F, (float)(stringLength * columns), (float) (startY - 10.2 * rows), this.backgroundColor.getColorValue());

      for(int index = 0; index < totalLines; ++index) //render player list
      {
         // Entries fill row by row. With 3 columns, index 4 lands at x = 1*100 = 100 and y = 15 +
         // 1*9 = 24.
         int textX = index % columns * stringLength;
         int textY = startY + index / columns * 9;

         GL11.glColor4f(0.0F, 0.0F, 1.0F, 1.0F);
         GL11.glEnable(GL11.GL_ALPHA_TEST);

         FontRenderer fontRenderer = minecraft.fontRenderer;
         // lineCount can exceed the list's size, and this check keeps get within range. Nothing is
         // drawn while a GUI screen is open.
         if(index < receivedText.size() && !minecraft.isGuiOpen())
         {
            ChatLine2 line = receivedText.get(index);
            ChatFormatter info = minecraft.netHandler.getPlayerInfoMap().getPlayerInfo(line.message);
            String displayText = ChatFormatter.format(info, line.message);
            fontRenderer.drawString(displayText, (float)textX + offsetX / 30.0F, (float)textY - offsetY - 2, 16777215);
         }
      }

      // Resets the color set inside the loop so later drawing is not tinted.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glDisable(GL11.GL_LIGHTING);
      GL11.glEnable(GL11.GL_ALPHA_TEST);

      GL11.glPopMatrix();
      Minecraft.getMinecraft().mcProfiler.endSection();
   }
}
