/*
 * Adds no fields or behaviour beyond BlankPacket.
 */
package unnamed;

public class WSPacketEmote extends BlankPacket {
}
