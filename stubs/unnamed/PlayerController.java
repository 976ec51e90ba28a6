// Stand-in for the game engine's player controller: the locked-view mode (the spinning title view) is off
// in a played world; it sends the creative inventory's changed slots to the server.
package unnamed;

public class PlayerController {
    public boolean lockedView;

    public boolean isLockedViewMode() {
        return lockedView;
    }

    public void sendSlotPacket(Element stack, int slot) {
        Minecraft.getMinecraft().getNetHandler().sendPacket(new CreativeSlotPacket(slot, stack));
    }
}
