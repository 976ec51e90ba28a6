/*
 * Draws one friend-request row in the friends overlay and turns clicks on its text buttons into
 * server packets. updateHover paints the row and, depending on whether the request is outgoing, a
 * CANCEL label or ACCEPT and DENY labels. mouseClicked tests the same rectangles so the clickable
 * zones line up with the drawn labels. A handled click plays the press sound, sends PacketId21
 * carrying true for accept or false otherwise plus the player ID, and queues this row on the
 * overlay's pending-removal list instead of removing itself.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FriendRequestRow extends AbstractWidget {
   private final FriendRequest friend;
   public static byte[] rawBytes = new byte[32];

   public FriendRequestRow(FriendRequest friend) {
      super();
      this.friend = friend;
   }

   @Override
   public void updateHover(float x, float y, boolean windowActive) {
      if (windowActive) {
         if (this.isMouseOver(x, y)) {
            // The hover fill is drawn first, and only when the window is active and the mouse is
            // over the widget, so everything after it sits on top.
            DrawUtils.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, -13750738);
         }
      }

      // The push here and the pop at the end keep any matrix change made by the draws in between
      // from carrying into later widgets.
      GL11.glPushMatrix();
      // Two half-unit strips, one just above the top edge and one just below the bottom edge,
      // separate stacked rows.
      DrawUtils.drawRect(this.x, this.y - 0.5F, this.x + this.width, this.y, -1357572843);
      DrawUtils.drawRect(this.x, this.y + this.height, this.x + this.width, this.y + this.height + 0.5F, -1357572843);
      // The 16 by 16 square at offset (4, 3) frames the head, which is drawn later at offset (5,
      // 4).
      DrawUtils.drawRect(this.x + 4.0F, this.y + 3.0F, this.x + 20.0F, this.y + 19.0F, -16747106);
      CheatBreaker.getInstance().nameFont.drawString(this.friend.getPlayerName(), this.x + 24.0F, this.y + 2.0F, -1);
      if (this.friend.isOutgoing()) {
         // The cancel zone is the strip under the name, from x + 24 to x + 84 and from y + 10 to
         // the bottom, with strict bounds.
         boolean isHoveredCancel = x > this.x + 24.0F && x < this.x + 84.0F && y < this.y + this.height && y > this.y + 10.0F && windowActive;
         CheatBreaker.getInstance().buttonFont.drawString("CANCEL", this.x + 24.0F, this.y + 11.0F, isHoveredCancel ? -52429 : 2147431219);
      } else {
         // Accept spans 24 to 52 and deny spans 52 to 84. Because the bounds are strict, a mouse
         // exactly at x + 52 hovers neither.
         boolean isHoveredAccept = x > this.x + 24.0F && x < this.x + 52.0F && y < this.y + this.height && y > this.y + 10.0F && windowActive;
         boolean isHoveredDeny = x > this.x + 52.0F && x < this.x + 84.0F && y < this.y + this.height && y > this.y + 10.0F && windowActive;
         CheatBreaker.getInstance().buttonFont.drawString("ACCEPT", this.x + 24.0F, this.y + 11.0F, isHoveredAccept ? -13369549 : 2134114099);
         CheatBreaker.getInstance().buttonFont.drawString("DENY", this.x + 56.0F, this.y + 11.0F, isHoveredDeny ? -52429 : 2147431219);
      }

      // The GL colour is reset to opaque white before the head texture is drawn, so a colour left
      // by the earlier text draws does not tint it.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Colour codes are stripped so the face lookup uses the bare player name.
      ResourceLocation normalFace = CheatBreaker.getInstance().getNormalFace(ChatColor.stripColor(this.friend.getPlayerName()));
      CosmeticRenderer.drawHead(normalFace, 7.0F, this.x + 5.0F, this.y + 4.0F);
      GL11.glPopMatrix();
   }

   @Override
   public boolean mouseClicked(float x, float y, int button, boolean windowActive) {
      // When the window is inactive, no button is handled and the superclass is not called.
      if (!windowActive) {
         return false;
      } else {
         if (this.friend.isOutgoing()) {
            // cancelling an outgoing request is sent as a denial
            boolean isHoveredCancel = x > this.x + 24.0F && x < this.x + 84.0F && y < this.y + this.height && y > this.y + 10.0F && windowActive;
            if (isHoveredCancel) {
               System.out.println("[CB] Pressed Deny!");
               Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
               CheatBreaker.getInstance().getConnection().sendToServer(new PacketId21(false, this.friend.getPlayerID()));
               ScaledDisplay.getInstance().getFriendsOverlay().getPendingRemoval().add(this);
            }
         } else {
            // windowActive is already known to be true here, so these tests only check position.
            boolean isHoveredAccept = x > this.x + 24.0F && x < this.x + 52.0F && y < this.y + this.height && y > this.y + 10.0F;
            boolean isHoveredDeny = x > this.x + 52.0F && x < this.x + 84.0F && y < this.y + this.height && y > this.y + 10.0F;
            if (isHoveredAccept) {
               System.out.println("[CB] Pressed Accept!");
               Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
               CheatBreaker.getInstance().getConnection().sendToServer(new PacketId21(true, this.friend.getPlayerID()));
               ScaledDisplay.getInstance().getFriendsOverlay().getPendingRemoval().add(this);
            } else if (isHoveredDeny) {
               System.out.println("[CB] Pressed Deny!");
               Minecraft.getMinecraft().getSoundHandler().playSound(ScalableTexture.createScaled(new ResourceLocation("gui.button.press"), 1.0F));
               CheatBreaker.getInstance().getConnection().sendToServer(new PacketId21(false, this.friend.getPlayerID()));
               ScaledDisplay.getInstance().getFriendsOverlay().getPendingRemoval().add(this);
            }
         }

         // The click reaches the superclass whether or not a button was hit.
         return super.mouseClicked(x, y, button, windowActive);
      }
   }

   public FriendRequest getFriend() {
      return this.friend;
   }
}
