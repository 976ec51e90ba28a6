// Stand-in for the game engine's session: the player's name.
package unnamed;

public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
