/*
 * Incoming-only packet: write sends nothing, read decodes a public key and then a verify token
 * from two byte arrays in that order, and handle passes it to the handler's key exchange step.
 */
package unnamed;

import java.security.PublicKey;

public class KeyExchangePacket extends WSPacket {
    private PublicKey publicKey;
    private byte[] verifyToken;

    @Override
    public void write(PacketBuffer buf) {
    }

    @Override
    public void read(PacketBuffer buf) {
        publicKey = CryptUtil.decodePublicKey(readByteArray(buf));
        verifyToken = readByteArray(buf);
    }

    @Override
    public void handle(PacketHandler handler) {
        handler.handleKeyExchange(this);
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public byte[] getVerifyToken() {
        return verifyToken;
    }

}
