package unnamed;

public class FriendsCallAlertPacket extends WSPacket {

    String caller;
    String receiver;

    String prefix = ChatColor.RED + "[C" + ChatColor.WHITE + "B" + ChatColor.RED + "] ";

    @Override
    public void write(PacketBuffer b) {
        b.writeString(caller);
        b.writeString(receiver);
    }

    @Override
    public void read(PacketBuffer b) {
        // Reads caller then receiver, the same order write writes them. Each is capped at
        // 512.
        caller = b.readString(512);
        receiver = b.readString(512);
    }

    @Override
    public void handle(PacketHandler handler) {
        // Only the caller appears in the message.
        ChatHandler.sendBrandedChatMessage(prefix + ChatColor.GRAY + caller + ChatColor.WHITE + " is calling you!");
    }
}
