/*
 * A packet type that adds nothing to BlankPacket.
 */
package unnamed;

public class WSPacketBugReport extends BlankPacket {
}
