package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads a player's cosmetics. Each method's field order must match what the other end
 * expects.
 */
public class CosmeticsPacket extends WSPacket {
  private List cosmetics;
  private String playerId;

  public CosmeticsPacket() {

  }

  public CosmeticsPacket(String playerId, List cosmetics) {
    this.playerId = playerId;
    this.cosmetics = cosmetics;
  }

  /**
   * Needs cosmetics to be set, so this fits only the two-argument constructor. The layout is
   * the player id, a count, then name, type, scale, equipped flag and cape location for each
   * cosmetic, as read reads it.
   */
  @Override
  public void write(final PacketBuffer buf) {
    buf.writeString(playerId);
    buf.writeInt(cosmetics.size());
    for (Object o : cosmetics) {
      Cosmetic cosmetic = (Cosmetic) o;
      buf.writeString(cosmetic.getName());
      buf.writeString(cosmetic.getType());
      buf.writeFloat(cosmetic.getScale());
      buf.writeBoolean(cosmetic.isEquipped());
      buf.writeString(cosmetic.getCapeLocation().toString());
    }
  }

  /**
   * The layout is player id (up to 52 chars), a count, then name, type, scale, enabled and cape
   * for each entry. A count of zero or less gives an empty list.
   */
  @Override
  public void read(final PacketBuffer buf) {
    playerId = buf.readString(52);
    final int size = buf.readInt();
    cosmetics = new ArrayList();
    for (int i = 0; i < size; i++) {
      String name = buf.readString(128);
      String type = buf.readString(128);
      float scale = buf.readFloat();
      boolean enabled = buf.readBoolean();
      String cape = buf.readString(512);
      cosmetics.add(new Cosmetic(playerId, name, type, scale, enabled, cape));
    }
  }

  @Override
  public void handle(final PacketHandler handler) {
    handler.handleCosmetics(this);
  }

  public List getCosmetics() {
    return cosmetics;
  }

  public String getPlayerId() {
    return playerId;
  }
}
