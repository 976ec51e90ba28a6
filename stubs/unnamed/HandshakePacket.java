// Stand-in for the game engine's handshake packet: protocol version, address, port and the next state.
package unnamed;

public class HandshakePacket extends Packet {
    private int protocol, port;
    private String host;
    private ProtocolState nextState;

    public HandshakePacket() {
    }

    public HandshakePacket(int protocol, String host, int port, ProtocolState nextState) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.nextState = nextState;
    }

    public ProtocolState getNextState() {
        return nextState;
    }

    @Override
    public void read(PacketBuffer buf) {
        protocol = buf.readVarInt();
        host = buf.readString(255);
        port = buf.readUnsignedShort();
        int next = buf.readVarInt();
        nextState = next == 1 ? ProtocolState.STATUS : ProtocolState.LOGIN;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(protocol);
        buf.writeString(host);
        buf.writeShort(port);
        buf.writeVarInt(nextState.id);
    }

    @Override
    public void handle(NetHandler handler) {
    }
}
