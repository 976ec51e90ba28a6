// Stand-in for the game engine's login start packet: the player's name.
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerInfoPacket extends Packet {
    private String name;

    public PlayerInfoPacket() {
    }

    public PlayerInfoPacket(String name) {
        this.name = name;
    }

    public GameProfile getProfile() {
        return new GameProfile(null, name);
    }

    @Override
    public void read(PacketBuffer buf) {
        name = buf.readString(16);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(name);
    }

    /**
     * Empty here; the game passes this packet to its login handler.
     */
    @Override
    public void handle(NetHandler handler) {
    }
}
