package unnamed;

public class FriendsCallAlertPacket extends WSPacket {

    String caller;
    String receiver;

    String prefix = ChatColors.RED + "[C" + ChatColors.WHITE + "B" + ChatColors.RED + "] ";

    @Override
    public void handleClient(PacketBuffer b) {
        b.lIIIIlIIllIIlIIlIIIlIIllI(caller);
        b.lIIIIlIIllIIlIIlIIIlIIllI(receiver);
    }

    @Override
    public void handleOutgoing(PacketBuffer b) {
        // Reads caller then receiver, the same order handleClient writes them. Each is capped at
        // 512.
        caller = b.IlllIIIlIlllIllIlIIlllIlI(512);
        receiver = b.IlllIIIlIlllIllIlIIlllIlI(512);
    }

    @Override
    public void handleServer(PacketHandler handler) {
        // Only the caller appears in the message.
        ChatUtil.sendChatMessage(prefix + ChatColors.GRAY + caller + ChatColors.WHITE + " is calling you!");
    }
}
