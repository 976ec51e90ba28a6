// Stand-in for the game engine's player controller: sends the creative inventory's changed slots to the server.
package unnamed;

public class PlayerController {
    public void sendSlotPacket(Element stack, int slot) {
        Minecraft.getMinecraft().getNetHandler().sendPacket(new CreativeSlotPacket(slot, stack));
    }
}
