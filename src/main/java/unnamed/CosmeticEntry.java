/*
 * Holds a named entry with a color, three integer coordinates (width, index, height) and several
 * permission and visibility flags, and it can be serialized and sorted by squared distance to the
 * current player. The two longer constructors call the base one, then clear allowed when the
 * player's current dimension is not in users. The width and height getters divide by 8, and the
 * setters multiply by 8, when the player is in dimension -1 and owner is empty. The stored values
 * therefore keep one scale while callers see the other. Distance and ordering use these scaled
 * getters, so results follow the player's dimension and position at call time.
 */
package unnamed;

import java.io.Serializable;
import java.util.TreeSet;

public class CosmeticEntry implements Serializable, Comparable {
   private static final long serialVersionUID = 8136790917447997951L;
   public String name;
   public String category = "";
   public String displayText = "";
   public boolean hidden = false;
   public String owner = "";
   public boolean showInList;
   public boolean pinned;
   public TreeSet users = new TreeSet();
   public int width;
   public int height;
   public int index;
   public boolean active;
   public boolean selected;
   public boolean available = true;
   public boolean allowed = true;
   public float red = 0.0F;
   public float green = 1.0F;
   public float blue = 0.0F;

   public CosmeticEntry(String name, int width, int height, int index, boolean active, float red, float green, float blue, String category, String displayText, TreeSet users, boolean hidden) {
      this(name, width, height, index, active, red, green, blue, category, displayText, users);
      this.hidden = hidden;
      // This needs thePlayer to be non-null when the object is built. The dimension is boxed to an
      // Integer for TreeSet.contains, so users must hold elements that compare with Integer.
      if (!users.contains(Minecraft.getMinecraft().thePlayer.dimension)) {
         this.allowed = false;
      }

   }

   public CosmeticEntry(String name, int width, int height, int index, boolean active, float red, float green, float blue, String category, String displayText, TreeSet users, boolean hidden, boolean pinned) {
      this(name, width, height, index, active, red, green, blue, category, displayText, users);
      this.hidden = hidden;
      this.pinned = pinned;
      if (!users.contains(Minecraft.getMinecraft().thePlayer.dimension)) {
         this.allowed = false;
      }

   }

   /**
    * hidden and pinned stay false and allowed stays true here. Only the longer constructors apply
    * the dimension check, and users is kept by reference.
    */
   public CosmeticEntry(String name, int width, int height, int index, boolean active, float red, float green, float blue, String category, String displayText, TreeSet users) {
      this.name = name;
      this.width = width;
      this.height = height;
      this.index = index;
      this.active = active;
      this.red = red;
      this.green = green;
      this.blue = blue;
      this.category = category;
      this.displayText = displayText;
      this.users = users;
   }

   public int getArgb() {
      // -16777216 is an opaque alpha byte; for example, red 0, green 1, blue 0 gives 0xFF00FF00.
      return -16777216 + ((int)(this.red * 255.0F) << 16) + ((int)(this.green * 255.0F) << 8) + (int)(this.blue * 255.0F);
   }


   public boolean isUsable() {
      // An empty owner lets anyone use the entry; otherwise the owner must match the session
      // username.
      return this.active && (this.owner.equals("") || this.owner.equals(Minecraft.getMinecraft().getSession().getUsername())) && this.available && this.allowed;
   }

   public int getWidth() {
      // For example, a stored width of 805 in dimension -1 with an empty owner returns 100,
      // because integer division truncates.
      return Minecraft.getMinecraft().thePlayer.dimension == -1 && this.owner.equals("") ? this.width / 8 : this.width;

   }

   public int getHeight() {
      return Minecraft.getMinecraft().thePlayer.dimension == -1 && this.owner.equals("") ? this.height / 8 : this.height;
   }

   public int getIndex() {
      return this.index;
   }

   public void setWidth(int width) {
      // This is the inverse of getWidth: setWidth(100) in dimension -1 stores 800, which reads
      // back as 100.
      this.width = Minecraft.getMinecraft().thePlayer.dimension == -1 && this.owner.equals("") ? width * 8 : width;
   }

   public void setHeight(int height) {
      this.height = Minecraft.getMinecraft().thePlayer.dimension == -1 && this.owner.equals("") ? height * 8 : height;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public int compareTo(Object o) {
      // The result depends on the player's position at call time, and entries at equal distance
      // compare as 0.
      return Double.compare(this.distanceSquaredTo(Minecraft.getMinecraft().thePlayer), ((CosmeticEntry)o).distanceSquaredTo(Minecraft.getMinecraft().thePlayer));
   }

   public double distanceSquaredTo(Entity entity) {
      // width, index and height are measured against posX, posY and posZ respectively.
      double dx = this.getWidth() - entity.posX;
      double dy = this.getIndex() - entity.posY;
      double dz = this.getHeight() - entity.posZ;
      return dx * dx + dy * dy + dz * dz;
   }
}
