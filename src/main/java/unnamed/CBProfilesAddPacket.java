package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Receive-only packet: write sends nothing. read takes a count and then two longs per profile.
 * Handling puts each profile into the shared map, replacing any entry with the same UUID.
 */
public class CBProfilesAddPacket extends WSPacket {

    private List<CBProfile> cbProfiles=new ArrayList<CBProfile>();

    @Override
    public void write(PacketBuffer write) {

    }

    @Override
    public void read(PacketBuffer read) {
        int size=read.readInt();

        for (int i = 0; i < size; i++) {
            cbProfiles.add(new CBProfile(
                    new UUID(read.readLong(), read.readLong()), -4573973));
        }
    }

    @Override
    public void handle(PacketHandler handle) {

        for (CBProfile cbProfile:cbProfiles) {
            CheatBreaker.getInstance().getCbProfileHandler().profileMap.put(cbProfile.getUuid(),cbProfile);
        }

    }

}
