// Stand-in for the game engine's encryption response: the shared secret and the verify token, both
// encrypted with the server's public key.
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class KeyResponsePacket extends Packet {
    private byte[] secret = new byte[0], token = new byte[0];

    public KeyResponsePacket() {
    }

    public KeyResponsePacket(SecretKey secretKey, Key publicKey, byte[] verifyToken) {
        this.secret = crypt(Cipher.ENCRYPT_MODE, publicKey, secretKey.getEncoded());
        this.token = crypt(Cipher.ENCRYPT_MODE, publicKey, verifyToken);
    }

    static byte[] crypt(int mode, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // A cipher failure throws here, while the engine's cipher helper logs it and returns
            // null.
            throw new IllegalStateException(e);
        }
    }

    public SecretKey getSecretKey(PrivateKey key) {
        return new SecretKeySpec(crypt(Cipher.DECRYPT_MODE, key, secret), "AES");
    }

    public byte[] getVerifyToken(PrivateKey key) {
        return crypt(Cipher.DECRYPT_MODE, key, token);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        secret = readByteArray(buf);
        token = readByteArray(buf);
    }

    @Override
    public void write(PacketBuffer buf) {
        writeByteArray(buf, secret);
        writeByteArray(buf, token);
    }

    /**
     * Empty here, while the engine's packet passes itself to the server login handler.
     */
    @Override
    public void handle(NetHandler handler) {
    }
}
