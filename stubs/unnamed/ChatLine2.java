// Stand-in for one row of the game engine's player list: a player's name.
package unnamed;

public class ChatLine2 {
    public final String message;

    public ChatLine2(String message) {
        this.message = message;
    }
}
