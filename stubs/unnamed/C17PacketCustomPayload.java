// Stand-in for the game engine's custom payload packet that the client sends (play state, id 0x17): a channel
// name and its bytes.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

/**
 * Holds a channel and payload; handle ignores the handler here, whereas the engine's packet passes
 * itself to it.
 */
public class C17PacketCustomPayload extends Packet {
    private String channel;
    private byte[] data;

    public C17PacketCustomPayload() {
    }

    public C17PacketCustomPayload(String channel, ByteBuf data) {
        this.channel = channel;
        this.data = new byte[data.readableBytes()];
        data.getBytes(data.readerIndex(), this.data);
    }

    @Override
    public void read(PacketBuffer buf) {
        channel = buf.readString(20);
        data = new byte[buf.readShort()];
        buf.readBytes(data);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(channel);
        buf.writeShort(data.length);
        buf.writeBytes(data);
    }

    @Override
    public void handle(NetHandler handler) {
    }

    public String getChannel() {
        return channel;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "C17PacketCustomPayload " + channel + " " + ByteBufUtil.hexDump(data);
    }
}
