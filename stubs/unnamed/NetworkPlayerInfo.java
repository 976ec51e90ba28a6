// Stand-in for the game engine's saved server entry (servers.dat): name, address, and whether it is one of
// the client's fake servers, which are never saved.
package unnamed;

public class NetworkPlayerInfo {
    public final boolean fake;
    public String name;
    public String address;

    public NetworkPlayerInfo(boolean fake, String name, String address) {
        this.fake = fake;
        this.name = name;
        this.address = address;
    }

    public ProfileValue toNbt() {
        ProfileValue tag = new ProfileValue();
        tag.setString("name", name);
        tag.setString("ip", address);
        return tag;
    }

    public static NetworkPlayerInfo fromNbt(ProfileValue tag) {
        return new NetworkPlayerInfo(false, tag.getString("name"), tag.getString("ip"));
    }
}
