// Stand-in for the game engine's play packet listener: one handle method per packet type.
package unnamed;

public interface PacketListener {
    void handle(PacketEntries packet);

    void handle(SlotData packet);
}
