/*
 * Adds no fields or methods to BlankPacket; only the class itself differs.
 */
package unnamed;

public class PacketId19 extends BlankPacket {
}
