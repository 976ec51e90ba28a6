/*
 * Reads one player name of up to 128 characters. When handled, it prints a branded chat notice if
 * the chat module's ban-wave setting is on.
 */
package unnamed;

public class BanMessagePacket extends WSPacket {

    private String player;

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeString(player);
    }

    @Override
    public void read(PacketBuffer buffer) {
        player = buffer.readString(128);
    }

    @Override
    public void handle(PacketHandler handler) {

        // The cast relies on ChatModule creating this setting with a boolean value.
        if ((boolean) CheatBreaker.getInstance().getModuleManager().chatMod.showBanwaveMessages.getRawValue()) {
            ChatHandler.sendBrandedChatMessage(player + " has been CheatBreaker banned.");
        }
    }
}
