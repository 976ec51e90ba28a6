/*
 * Shows the statistics screen in two phases: initGui asks the server for stats, and a loading
 * message with animated dots is drawn until createStatLists is called back. That callback builds
 * the general, item, block and mob lists, makes the general list active and adds the buttons, so
 * buttons exist only after stats arrive. The downloadingStats flag is the shared state that picks
 * the drawing path, makes list creation run once and answers isStatsLoaded. Buttons 1 to 4 switch
 * activeList, button 0 returns to the parent screen.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiStats extends GuiScreen implements StatsUpdateListener {
   private static RenderItem itemRenderer = new RenderItem();
   protected GuiScreen parentScreen;
   protected String title = "Select world";
   private GeneralStatsList generalStatsList;
   private ItemStatsList itemStatsList;
   private BlockStatsList blockStatsList;
   private MobStatsList mobStatsList;
   StatsManager statsManager;
   private GuiSlot activeList;
   /**
    * Stays true until the first createStatLists call; drawScreen reads activeList only when this
    * is false, which keeps it from touching a null list.
    */
   private boolean downloadingStats = true;

   public GuiStats(GuiScreen parent, StatsManager stats) {
      this.parentScreen = parent;
      this.statsManager = stats;
   }

   @Override
   public void initGui() {
      this.title = I18n.format("gui.stats");
      // Only the request is sent here; buttons are not added because initButtons needs lists that
      // don't exist until createStatLists.
      this.mc.getNetHandler().sendPacket(new ClientStatusPacket(ClientStatusAction.REQUEST_STATS));
   }

   /**
    * Must run after the four lists are built, since it reads their sizes. The four 80-pixel tabs
    * sit side by side from width/2-160; with width 320 they start at x 0, 80, 160 and 240, above
    * the Done button.
    */
   public void initButtons() {
      this.buttonList.add(new ButtonWidget2(0, this.width / 2 + 4, this.height - 28, 150, 20, I18n.format("gui.done")));
      this.buttonList.add(new ButtonWidget2(1, this.width / 2 - 160, this.height - 52, 80, 20, I18n.format("stat.generalButton")));
      ButtonWidget2 blocksButton;
      this.buttonList.add(blocksButton = new ButtonWidget2(2, this.width / 2 - 80, this.height - 52, 80, 20, I18n.format("stat.blocksButton")));
      ButtonWidget2 itemsButton;
      this.buttonList.add(itemsButton = new ButtonWidget2(3, this.width / 2, this.height - 52, 80, 20, I18n.format("stat.itemsButton")));
      ButtonWidget2 mobsButton;
      this.buttonList.add(mobsButton = new ButtonWidget2(4, this.width / 2 + 80, this.height - 52, 80, 20, I18n.format("stat.mobsButton")));
      // Tabs whose list has no entries are disabled, and actionPerformed ignores disabled buttons.
      if(this.blockStatsList.getSize() == 0) {
         blocksButton.enabled = false;
      }

      if(this.itemStatsList.getSize() == 0) {
         itemsButton.enabled = false;
      }

      if(this.mobStatsList.getSize() == 0) {
         mobsButton.enabled = false;
      }

   }

   @Override
   protected void actionPerformed(ButtonWidget2 button) {
      if(button.enabled) {
         if(button.id == 0) {
            this.mc.displayGuiScreen(this.parentScreen);
         } else if(button.id == 1) {
            this.activeList = this.generalStatsList;
         } else if(button.id == 3) {
            this.activeList = this.itemStatsList;
         } else if(button.id == 2) {
            this.activeList = this.blockStatsList;
         } else if(button.id == 4) {
            this.activeList = this.mobStatsList;
         } else {
            // Any id outside 0 to 4 goes to the active list's own handler.
            this.activeList.actionPerformed(button);
         }

      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      if(this.downloadingStats) {
         this.drawDefaultBackground();
         this.drawCenteredString(this.fontRendererObj, I18n.format("multiplayer.downloadingStats"), this.width / 2, this.height / 2, 16777215);
         // The dot frame advances every 150 ms; with N entries the index cycles through 0 to N-1
         // every 150*N ms.
         this.drawCenteredString(this.fontRendererObj, loadingDots[(int)(Minecraft.getSystemTime() / 150L % (long)loadingDots.length)], this.width / 2, this.height / 2 + this.fontRendererObj.fontHeight * 2, 16777215);
      } else {
         // The list is drawn first so the title and the buttons drawn by super end up on top.
         this.activeList.drawScreen(mouseX, mouseY, partialTicks);
         this.drawCenteredString(this.fontRendererObj, this.title, this.width / 2, 20, 16777215);
         super.drawScreen(mouseX, mouseY, partialTicks);
      }
   }

   @Override
   public void createStatLists() {
      // Later callbacks do nothing, so the lists and buttons are not rebuilt or added twice.
      if(this.downloadingStats) {
         this.generalStatsList = new GeneralStatsList(this);
         this.generalStatsList.setSlotPadding(1, 1);
         this.itemStatsList = new ItemStatsList(this);
         this.itemStatsList.setSlotPadding(1, 1);
         this.blockStatsList = new BlockStatsList(this);
         this.blockStatsList.setSlotPadding(1, 1);
         this.mobStatsList = new MobStatsList(this);
         this.mobStatsList.setSlotPadding(1, 1);
         this.activeList = this.generalStatsList;
         this.initButtons();
         this.downloadingStats = false;
      }
   }

   @Override
   public boolean isStatsLoaded() {
      return !this.downloadingStats;
   }

   private void drawIcon(int posX, int posY, Item item) {
      this.drawSlotFrame(posX + 1, posY + 1);
      // Rescale-normal and item lighting are switched on only for this one item draw and switched
      // off in reverse order afterwards.
      GL11.glEnable(GL12.GL_RESCALE_NORMAL);
      LightingHelper.enableGuiItemLighting();
      // The frame is offset by 1 and the item by 2, placing the item inside the 18-pixel frame.
      itemRenderer.renderItemIntoGui(this.fontRendererObj, this.mc.getTextureManager(), new Element(item, 1, 0), posX + 2, posY + 2);
      LightingHelper.disableItemLighting();
      GL11.glDisable(GL12.GL_RESCALE_NORMAL);
   }

   private void drawSlotFrame(int posX, int posY) {
      this.drawTiledBackground(posX, posY, 0, 0);
   }

   final void drawTiledBackground(int posX, int posY, int minX, int minY) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.mc.getTextureManager().bindTexture(STATS_ICONS);
      // Both products come to about 0.0078125 (1/128), so an 18-unit texel span maps to roughly
      // 0.1406 in texture coordinates.
      float uScale = 0.902439F * 0.008657095F;
      float vScale = 0.004382622F * 1.7826087F;
      int boxSize = 18;
      int bezelSize = 0 + 1;
      Tessellator batch = Tessellator.instance;
      batch.startDrawingQuads();
      // Corners go bottom-left, bottom-right, top-right, top-left; drawSlotFrame passes minX and
      // minY of 0, so the quad samples texels 0 to 18 on both axes.
      batch.addVertexWithUV(posX + 0, posY + boxSize, this.zLevel, (minX + 0) * uScale, (minY + boxSize) * vScale);
      batch.addVertexWithUV(posX + boxSize, posY + boxSize, this.zLevel, (minX + boxSize) * uScale, (minY + boxSize) * vScale);
      batch.addVertexWithUV(posX + boxSize, posY + 0, this.zLevel, (minX + boxSize) * uScale, (minY + 0) * vScale);
      batch.addVertexWithUV(posX + 0, posY + 0, this.zLevel, (minX + 0) * uScale, (minY + 0) * vScale);
      batch.draw();
   }

   // Lets the stat list classes draw an item icon with its slot frame.
   static void drawItemIcon(GuiStats stats, int posX, int posY, Item item) {
      stats.drawIcon(posX, posY, item);
   }

}
