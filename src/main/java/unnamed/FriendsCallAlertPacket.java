package unnamed;

public class FriendsCallAlertPacket extends WSPacket {

    String caller;
    String receiver;

    String prefix = ChatColor.RED + "[C" + ChatColor.WHITE + "B" + ChatColor.RED + "] ";

    @Override
    public void handleClient(PacketBuffer b) {
        b.writeString(caller);
        b.writeString(receiver);
    }

    @Override
    public void handleOutgoing(PacketBuffer b) {
        // Reads caller then receiver, the same order handleClient writes them. Each is capped at
        // 512.
        caller = b.readString(512);
        receiver = b.readString(512);
    }

    @Override
    public void handleServer(PacketHandler handler) {
        // Only the caller appears in the message.
        ChatHandler.sendBrandedChatMessage(prefix + ChatColor.GRAY + caller + ChatColor.WHITE + " is calling you!");
    }
}
