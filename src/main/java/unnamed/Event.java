package unnamed;

/**
 * Base of everything dispatched through the client's EventBus.
 */
public class Event {
}
