package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus {

    /**
     * Keys are exact event classes, and each maps to its listeners. The copy-on-write lists let
     * dispatch iterate a snapshot while other threads add or remove listeners.
     */
    private final ConcurrentHashMap<Class<? extends Event>, CopyOnWriteArrayList<Consumer>> map = new ConcurrentHashMap<>();

    public <T extends Event> boolean subscribe(Class<T> clazz, Consumer<T> consumer) {
        // computeIfAbsent creates the list on first use. A consumer added twice is stored twice,
        // so it runs twice per event.
        return map.computeIfAbsent(clazz, key -> new CopyOnWriteArrayList<>()).add(consumer);
    }

    public <T extends Event> boolean unsubscribe(Class<T> clazz, Consumer consumer) {
        final CopyOnWriteArrayList<Consumer> list = map.get(clazz);
        // Removes only the first equal entry. Returns false if the class has no list or the
        // consumer is absent. An emptied list stays in the map.
        return list != null && list.remove(consumer);
    }

    public void dispatchEvent(final Event event) {
        try {
            // Walk up the event's class hierarchy, stopping before the Event base class
            for (Class<?> type = event.getClass(); type != null && type != Event.class; type = type.getSuperclass()) {
                // Lookup uses the exact class. A listener on superclass B gets a subclass C event
                // when type reaches B. Listeners keyed by interfaces are never reached.
                final CopyOnWriteArrayList<Consumer> list = map.get(type);
                if (list == null) {
                    continue;
                }
                // If a listener throws an exception, the rest of its list and any remaining
                // supertypes are skipped, and the exception is printed rather than rethrown.
                list.forEach((consumer1) -> consumer1.accept(event));
            }
        } catch (Exception ex) {
            System.out.println("EventBus [" + event.getClass() + "]");
            ex.printStackTrace();
        }
    }

    /**
     * Works the same as subscribe and shares its map.
     */
    public <T extends Event> boolean registerEvent(Class<T> clazz, Consumer<T> consumer) {
        return map.computeIfAbsent(clazz, key -> new CopyOnWriteArrayList<>()).add(consumer);
    }

    public <T extends Event> boolean removeEvent(Class<T> clazz, Consumer consumer) {
        final CopyOnWriteArrayList<Consumer> list = map.get(clazz);
        return list != null && list.remove(consumer);
    }

    /**
     * Works the same as dispatchEvent.
     */
    public void callEvent(final Event event) {
        try {
            // Walk up the event's class hierarchy, stopping before the Event base class
            for (Class<?> type = event.getClass(); type != null && type != Event.class; type = type.getSuperclass()) {
                final CopyOnWriteArrayList<Consumer> list = map.get(type);
                if (list == null) {
                    continue;
                }
                list.forEach((consumer1) -> consumer1.accept(event));
            }
        } catch (Exception ex) {
            System.out.println("EventBus [" + event.getClass() + "]");
            ex.printStackTrace();
        }
    }
}
