package unnamed;

/**
 * Fired by the host on every tick; its handlers purge old entries.
 */
public class WorldLoadEvent extends Event {
}
