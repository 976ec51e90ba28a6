/*
 * Holds a player id and username: the two-argument constructor fills them for write to send, while
 * the no-argument constructor leaves them null until read fills them from a buffer. handle then
 * passes the packet and a false flag to the handler, and both write and handle print the two
 * values.
 */
package unnamed;

public class ClientIdentityPacket extends WSPacket {

    private String playerId;
    private String username;

    public ClientIdentityPacket() {}
    public ClientIdentityPacket(String playerId, String username) {
        this.playerId = playerId;
        this.username = username;
    }

    /**
     * Writes playerId and then username; read reads them back in this same order.
     */
    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(playerId);
        buf.writeString(username);
        System.out.println("playerId: " + playerId);
        System.out.println("username: " + username);
    }

    @Override
    public void read(PacketBuffer buf) {
        // Must stay in the same order as write, with the id first; the id is read with the
        // argument 52 and the name with 32.
        playerId = buf.readString(52);
        username = buf.readString(32);
    }

    @Override
    public void handle(PacketHandler handler) {
        handler.handleClientIdentity(this, false);
        System.out.println("playerId: " + playerId);
        System.out.println("username: " + username);
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getUsername() {
        return username;
    }

}
