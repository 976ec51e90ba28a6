/*
 * Listens for container changes and forwards only single-slot updates to the player controller as
 * a slot packet. Whole-list and count changes are ignored.
 */
package unnamed;

import java.util.List;

public class MinecraftEventForwarder implements ContainerListener {
    private final Minecraft mc;

    public MinecraftEventForwarder(Minecraft minecraftIn) {
        this.mc = minecraftIn;
    }

    @Override
    public void onListChanged(Container containerToSend, List containerInventory) {
    }

    @Override
    public void onSlotUpdate(Container containerToSend, int slotInd, Element stack) {
        // Arguments are passed stack first, then index, the reverse of this callback's parameter
        // order.
        this.mc.playerController.sendSlotPacket(stack, slotInd);
    }

    @Override
    public void onSlotCountChanged(Container containerToSend, int containerDataType, int data) {
    }
}
