/*
 * Base type for network messages: subclasses read their fields from a PacketBuffer, write them
 * back in the same order, and act on a NetHandler in handle. Static helpers create an instance
 * from an id-to-class map and frame byte arrays with a signed short length.
 */
package unnamed;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Packet {
    private static final Logger logger = LogManager.getLogger();

    /**
     * Looks the id up in the map and calls the no-argument constructor. An unknown id returns null
     * without logging, while a failed construction is logged and also returns null, so callers
     * must check for null.
     */
    public static Packet createPacket(BiMap map, int id) {
        try {
            Class clazz = (Class)map.get(id);
            return clazz == null ? null : (Packet)clazz.newInstance();
        }
        catch (Exception e) {
            logger.error("Couldn't create packet " + id, e);
            return null;
        }
    }


    public static void writeByteArray(ByteBuf buf, byte[] bytes) {
        buf.writeShort(bytes.length);
        buf.writeBytes(bytes);
    }

    public static byte[] readByteArray(ByteBuf buf) throws IOException {
        short length = buf.readShort();
        if (length < 0) {
            throw new IOException("Key was smaller than nothing!  Weird key!");
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return bytes;
    }

    public abstract void read(PacketBuffer buf) throws IOException;

    public abstract void write(PacketBuffer buf);

    public abstract void handle(NetHandler handler);

    public boolean isHighPriority() {
        return false;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public String getDescription() {
        return "";
    }
}
