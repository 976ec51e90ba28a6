/*
 * A dropdown widget draws a header with an icon and label and, while hovered, opens into a
 * scrollable list of the parent screen's accounts. setBounds fixes the header height on its first
 * call and sizes the list and scroll bar from the account count. Each frame updateHover draws the
 * header, advances the hover animation, grows the widget's height and draws the clipped rows.
 * mouseClicked rebuilds the same row geometry to turn a click into selectAccount on the parent, so
 * the two row loops must stay identical.
 */
package unnamed;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class AccountDropdown extends AbstractWidget {

   private ResourceLocation icon;
   private String label;
   private final ButtonColor backgroundColor;
   private final ButtonColor outlineColor;
   private final ButtonColor accentColor;
   private final SmoothAnimation animation;
   /**
    * Zero until the first setBounds call, which sets it to that call's height; later calls never
    * change it.
    */
   private float headerHeight;
   private boolean expanded;
   private final AccountScreen parent;
   private final ScrollBar scrollBar;
   /**
    * Full pixel height of the open list, recomputed from the account count on every setBounds.
    */
   private float listHeight;


   public AccountDropdown(AccountScreen parent, String label, ResourceLocation icon) {
      this.parent = parent;
      this.icon = icon;
      this.label = label;
      this.scrollBar = new ScrollBar(this);
      this.backgroundColor = new ButtonColor(1342177279, -1353670564);
      this.outlineColor = new ButtonColor(444958085, 1063565678);
      this.accentColor = new ButtonColor(444958085, 1062577506);
      this.animation = new SmoothAnimation(300L);
   }

   /**
    * Reapplying the current bounds refreshes listHeight and the scroll bar layout after the
    * account list changes.
    */
   public void renderSelf() {
      this.setBounds(this.x, this.y, this.width, this.height);
   }

   @Override
   public void setBounds(float x, float y, float width, float height) {
      super.setBounds(x, y, width, height);
      // Only the first height counts as the header, because the open state later passes header
      // plus list height into setBounds.
      if (this.headerHeight == 0.0F) {
         this.headerHeight = height;
      }

      // Each row is 16 pixels plus 12 of padding, capped at 120: 3 accounts give 60, while 10
      // accounts give 172, which is cut to 120.
      this.listHeight = (float)Math.min(this.parent.getAccounts().size() * 16 + 12, 120);
      this.scrollBar.setBounds(x + width - 5.0F, y + this.headerHeight + 6.0F, 4.0F, this.listHeight - 7.0F);
      // The scroll range covers every row plus 4 pixels even when the visible list is capped, so
      // 10 accounts give 164.
      this.scrollBar.setContentHeight(this.parent.getAccounts().size() * 16 + 4);
   }

   @Override
   public void update() {
      this.scrollBar.update();
   }

   @Override
   public void updateHover(float mouseX, float mouseY, boolean hovering) {
      // The header's colours track hovering only when the caller also reports the widget as
      // hoverable.
      boolean boxHovering = hovering && this.isMouseOver(mouseX, mouseY);
      CosmeticRenderer.drawOutlinedRoundedRect(this.x, this.y, this.x + this.width, this.y + this.headerHeight, this.backgroundColor.getColor(boxHovering).getRGB(), this.outlineColor.getColor(boxHovering).getRGB(), this.accentColor.getColor(boxHovering).getRGB());
      float size = 6.0F;
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      CosmeticRenderer.drawIcon(this.icon, size, this.x + 4.0F, this.y + this.headerHeight / 2.0F - size);
      float textX = this.x + 22.0F;
      float textY = this.y + 4.5F;
      CheatBreaker.getInstance().fontRenderer.drawString(this.label, textX, textY, -1342177281);
      float progress = this.animation.getProgress(this.isMouseOver(mouseX, mouseY) && hovering);
      // Once the animation completes, the height becomes header plus the list scaled by progress,
      // and the rows start drawing.
      if (this.animation.isComplete()) {
         this.setBounds(this.x, this.y, this.width, this.headerHeight + this.listHeight * progress);
         this.expanded = true;
      } else if (!this.animation.isComplete() && !this.isMouseOver(mouseX, mouseY)) {
         this.expanded = false;
      }

      if(this.expanded) {
         float lineWidth = 0.5F;
         float lineStartY = this.y + 5.0F + this.headerHeight;
         float lineEndY = this.y + this.height + lineWidth;
         // The border is skipped while the expanded area is still too short to hold it.
         if(lineEndY > lineStartY) {
            DrawUtils.drawBorderedRect(this.x + 1.0F, lineStartY, this.x + this.width - 1.0F, lineEndY, lineWidth, 1342177279, 444958085);
         }

         GL11.glPushMatrix();
         // The scissor test must stay enabled until the rows and scroll bar are drawn.
         GL11.glEnable(GL11.GL_SCISSOR_TEST);
         // clip the account list to the currently expanded area
         CosmeticRenderer.scissor((int)this.x, (int)(this.y + this.headerHeight), (int)(this.x + this.width), (int)(this.y + this.headerHeight + 7.0F + (this.height - this.headerHeight - 6.0F) * progress), this.parent.getScaledResolution().getScaleFactor(), (int)((float)this.parent.getScaledResolution().getScaleFactor() * this.parent.getScreenHeight()));
         // Drag handling runs inside the clipped region before the rows read the scroll offset.
         this.scrollBar.handleDrag(mouseX, mouseY, hovering);
         int i = 1;

         for(Iterator iterator = this.parent.getAccounts().iterator(); iterator.hasNext(); ++i) {
            Account account = (Account)iterator.next();
            float accountLeftX = this.x;
            float accountRightX = this.x + this.width;
            // The counter starts at 1, so the first row's top is 8 pixels below the header, and
            // each later row is 16 pixels lower.
            float accountLeftY = this.y + this.headerHeight + (float)(i * 16) - 8.0F;
            float accountRightY = accountLeftY + 16.0F;
            // The scroll offset is subtracted from the mouse Y instead of moving the rows. A row
            // is never hovered while the pointer is on the scroll bar or dragging it.
            boolean accountHovered = mouseX > accountLeftX && mouseX < accountRightX && mouseY - this.scrollBar.getScrollOffset() > accountLeftY && mouseY - this.scrollBar.getScrollOffset() < accountRightY && hovering && !this.scrollBar.isMouseOver(mouseX, mouseY) && !this.scrollBar.isDragging();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, accountHovered?1.0F:0.7F);
            CosmeticRenderer.drawIcon(account.getResourceLocation(), size, this.x + 4.0F, accountLeftY + 8.0F - size);
            CheatBreaker.getInstance().fontRenderer.drawString(account.getDisplayName(), this.x + 22.0F, accountLeftY + 4.0F, accountHovered?-1:-1342177281);
         }

         this.scrollBar.updateHover(mouseX, mouseY, hovering);
         GL11.glDisable(GL11.GL_SCISSOR_TEST);
         GL11.glPopMatrix();
      }
   }

   /**
    * Adds 32 pixels around the given height, so 20 gives 52.
    */
   public float calculateHeight(float initalHeight) {
      return 22.0F + initalHeight + 10.0F;
   }

   @Override
   public boolean mouseClicked(float mouseX, float mouseY, int mouseButton, boolean hovering) {
      // Every branch returns false, including after a selection.
      if (!hovering) {
         return false;
      } else {
         // Row clicks count only while the animation reports open, which keeps a closed list from
         // taking clicks.
         if (this.animation.isOpen()) {
            this.scrollBar.mouseClicked(mouseX, mouseY, mouseButton, hovering);
            int i = 1;

            for(Iterator iterator = this.parent.getAccounts().iterator(); iterator.hasNext(); ++i) {
               Account account = (Account)iterator.next();
               float accountLeftX = this.x;
               float accountRightX = this.x + this.width;
               float accountLeftY = this.y + this.headerHeight + (float)(i * 16) - 8.0F;
               float accountRightY = accountLeftY + 16.0F;
               boolean accountHovered = mouseX > accountLeftX && mouseX < accountRightX && mouseY - this.scrollBar.getScrollOffset() > accountLeftY && mouseY - this.scrollBar.getScrollOffset() < accountRightY && hovering && !this.scrollBar.isMouseOver(mouseX, mouseY) && !this.scrollBar.isDragging();
               if (accountHovered) {
                  // The click sound plays before the parent selects the account by its display
                  // name.
                  Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
                  this.parent.selectAccount(account.getDisplayName());
               }
            }
         }

         return false;
      }
   }

   public void setIcon(ResourceLocation icon) {
      this.icon = icon;
   }

   public void setLabel(String label) {
      this.label = label;
   }

}
