// Stand-in for the game engine's server player list: admits up to its maximum and joins accepted players.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

public class PlayerList {
    private final MinecraftServer server;
    public final List<PlayerEntity> players = new ArrayList<>();
    public int maxPlayers = 8;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Null when the player may join, else the reason for refusing. */
    public String canPlayerLogin(SocketAddress address, GameProfile profile) {
        return players.size() >= maxPlayers ? "The server is full!" : null;
    }

    public PlayerEntity createPlayer(GameProfile profile) {
        return new PlayerEntity(server.worldServer, profile.getName());
    }

    public void initializeConnectionToPlayer(NetworkManager manager, PlayerEntity player) {
        manager.setState(ProtocolState.PLAY);
        players.add(player);
        manager.setHandler(player.getCommandSenderName());
        System.out.println("[Integrated server] " + player.getCommandSenderName() + " joined the game");
    }
}
