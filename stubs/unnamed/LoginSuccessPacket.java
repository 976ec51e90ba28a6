// Stand-in for the game engine's login success packet: the accepted profile.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class LoginSuccessPacket extends Packet {
    private GameProfile profile;

    public LoginSuccessPacket() {
    }

    public LoginSuccessPacket(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return profile;
    }

    @Override
    public void read(PacketBuffer buf) {
        String id = buf.readString(36);
        profile = new GameProfile(id.isEmpty() ? null : UUID.fromString(id), buf.readString(16));
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(profile.getId() == null ? "" : profile.getId().toString());
        buf.writeString(profile.getName());
    }

    /**
     * Empty here, while the engine's packet passes itself to the client login handler's
     * login-success method.
     */
    @Override
    public void handle(NetHandler handler) {
    }
}
