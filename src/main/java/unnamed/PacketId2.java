/*
 * Adds no fields or methods to BlankPacket; only the class itself differs.
 */
package unnamed;

public class PacketId2 extends BlankPacket {
}
