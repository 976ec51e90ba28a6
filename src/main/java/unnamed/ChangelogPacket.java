package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Receive-only packet carrying a changelog title and description lines. Handling replaces the
 * shared holder's contents.
 */
public class ChangelogPacket extends WSPacket {

    private String title;
    private List<String> description=new ArrayList<String>();

    @Override
    public void write(PacketBuffer buffer) {

    }

    @Override
    public void read(PacketBuffer buffer) {
        // The count precedes the title on the wire, so this read order must match the sender's.
        int size=buffer.readInt();
        title=buffer.readString(128);

        for (int i = 0; i < size; i++) {
            // Each line may be up to 10000 characters, unlike the title's 128.
            description.add(buffer.readString(10000));
        }
    }

    @Override
    public void handle(PacketHandler handler) {
        ChangelogHolder.title=title;
        // Clearing first makes each packet replace the lines rather than append to them.
        ChangelogHolder.descriptionStrings.clear();
        ChangelogHolder.descriptionStrings.addAll(description);

    }
}
