package unnamed;

import java.util.List;

public class MinecraftEventForwarder implements ContainerListener {
    private final Minecraft MC;

    public MinecraftEventForwarder(Minecraft minecraftIn) {
        this.MC = minecraftIn;
    }

    @Override
    public void onListChanged(Container containerToSend, List containerInventory) {
    }

    /**
     * Only single-slot updates are forwarded, as a slot packet with the stack and index; list and
     * count changes are dropped.
     */
    @Override
    public void onSlotUpdate(Container containerToSend, int slotInd, Element stack) {
        this.MC.playerController.sendSlotPacket(stack, slotInd);
    }

    @Override
    public void onSlotCountChanged(Container containerToSend, int containerDataType, int data) {
    }
}
