/*
 * Checks EventBus dispatch: handlers for an event's own class run before those for its superclass,
 * and a handler that throws stops the rest without the exception escaping callEvent.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventBusTest {
    static class Base extends Event {
    }

    static class Sub extends Base {
    }

    @Test
    void subclassHandlersRunFirstAndAThrowStopsTheRest() {
        EventBus bus = new EventBus();
        List<String> order = new ArrayList<>();
        bus.registerEvent(Base.class, e -> order.add("base"));
        bus.registerEvent(Sub.class, e -> order.add("sub"));
        bus.callEvent(new Sub());
        assertEquals(List.of("sub", "base"), order);

        order.clear();
        bus.registerEvent(Sub.class, e -> {
            throw new IllegalStateException("handler failed");
        });
        bus.registerEvent(Sub.class, e -> order.add("after"));
        bus.callEvent(new Sub());
        // Only "sub" ran, because the throw in the second Sub handler skipped both "after" and the
        // Base handler.
        assertEquals(List.of("sub"), order);
    }
}
