// Stand-in for the game engine's connected-server context that the crash report describes.
package unnamed;

public class ServerContext {
    public final ServerInfo info;

    public ServerContext(ServerInfo info) {
        this.info = info;
    }
}
