/*
 * Carries a JSON text as a packet: write sends the string as is, and read takes back at most 32767
 * characters, parses them as an object and keeps its "bulk" array. Handle passes the packet to the
 * handler.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class BulkPacket extends WSPacket
{
    private String json;
    private JsonArray bulkArray;

    public BulkPacket()
    {
    }

    public BulkPacket(String data)
    {
        this.json = data;
    }

    @Override
    public void write(PacketBuffer buffer)
    {
        buffer.writeString(this.json);
    }

    @Override
    public void read(PacketBuffer buffer)
    {
        this.json = buffer.readString(32767);
        final JsonParser parser = new JsonParser();
        final JsonObject obj = parser.parse(this.json).getAsJsonObject();
        // Stays null when the object has no "bulk" member.
        this.bulkArray = obj.getAsJsonArray("bulk");
    }

    @Override
    public void handle(PacketHandler handler)
    {
        handler.handle(this);
    }

    /**
     * Null until read has run.
     */
    public JsonArray getBulk()
    {
        return this.bulkArray;
    }
}
