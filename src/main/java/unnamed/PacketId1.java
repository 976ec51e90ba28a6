package unnamed;

/**
 * The answer to the key exchange: the shared secret and the verify token, each encrypted with the
 * backend's public key.
 */
public class PacketId1 extends WSPacket {
    private byte[] secret;
    private byte[] token;

    public PacketId1() {
    }

    public PacketId1(byte[] secret, byte[] token) {
        this.secret = secret;
        this.token = token;
    }

    @Override
    public void write(PacketBuffer buffer) {
        writeByteArray(buffer, secret);
        writeByteArray(buffer, token);
    }

    @Override
    public void read(PacketBuffer buffer) {
        secret = readByteArray(buffer);
        token = readByteArray(buffer);
    }

    @Override
    public void handle(PacketHandler handler) {
    }

    public byte[] getSecret() {
        return secret;
    }

    public byte[] getToken() {
        return token;
    }
}
