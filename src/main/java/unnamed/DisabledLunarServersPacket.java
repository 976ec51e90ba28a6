/*
 * Packet type adding no fields to its blank base.
 */
package unnamed;

public class DisabledLunarServersPacket extends BlankPacket {
}
