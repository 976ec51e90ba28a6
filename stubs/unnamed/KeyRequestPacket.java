// Stand-in for the game engine's encryption request: server id, the server's public key and a verify token.
package unnamed;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class KeyRequestPacket extends Packet {
    private String serverId;
    private PublicKey publicKey;
    private byte[] verifyToken;

    public KeyRequestPacket() {
    }

    public KeyRequestPacket(String serverId, PublicKey publicKey, byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.verifyToken = verifyToken;
    }

    public String getServerId() {
        return serverId;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public byte[] getVerifyToken() {
        return verifyToken;
    }

    @Override
    public void read(PacketBuffer buf) throws java.io.IOException {
        serverId = buf.readString(20);
        try {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(readByteArray(buf)));
        } catch (java.security.GeneralSecurityException e) {
            throw new java.io.IOException(e);
        }
        verifyToken = readByteArray(buf);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(serverId);
        writeByteArray(buf, publicKey.getEncoded());
        writeByteArray(buf, verifyToken);
    }

    /**
     * Empty here, while the engine's packet passes itself to the client login handler's
     * encryption-request method.
     */
    @Override
    public void handle(NetHandler handler) {
    }
}
