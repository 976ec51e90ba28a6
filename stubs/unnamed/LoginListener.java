// Stand-in for the game engine's server-side login packet listener.
package unnamed;

public interface LoginListener {
    void tick();

    void onDisconnected(ChatComponent reason);

    void checkProtocol(ProtocolState oldState, ProtocolState newState);

    void handleHello(PlayerInfoPacket packet);

    void handleKey(KeyResponsePacket packet);
}
