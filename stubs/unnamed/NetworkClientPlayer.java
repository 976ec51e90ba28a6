// Stand-in for the game engine's connected local player: the project's player with the connection it
// sends its packets through.
package unnamed;

public class NetworkClientPlayer extends CustomClientPlayer {
    public NetHandler sendQueue;

    public NetworkClientPlayer(Minecraft minecraft, World world, LoginSession session) {
        super(minecraft, world, session, 0);
    }

    @Override
    public void sendPlayerAbilities() {
        sendQueue.sendPacket(new PlayerAbilitiesPacket(capabilities));
    }
}
