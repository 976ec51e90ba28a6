// Stand-in for the game engine's NBT stream tools: a named root compound, plain in files (servers.dat) and
// gzip-compressed in byte arrays (packets, chunk and level files).
package unnamed;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ServerFileIO {
    /** Returns null when the file does not exist. */
    public static ProfileValue read(File file) throws IOException {
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return read(in);
        }
    }

    public static void write(ProfileValue tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            write(tag, out);
        }
    }

    public static ProfileValue decompress(byte[] bytes) throws IOException {
        return read(new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes))));
    }

    public static byte[] compress(ProfileValue tag) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes))) {
            write(tag, out);
        }
        return bytes.toByteArray();
    }

    private static ProfileValue read(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return ProfileValue.readCompound(in);
    }

    private static void write(ProfileValue tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }
}
