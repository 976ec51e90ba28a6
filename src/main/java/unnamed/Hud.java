package unnamed;

/**
 * The client's own HUD layer: draws its notifications after the modules.
 */
public class Hud {
    public final Notifications notifications = new Notifications();

    public Hud(EventBus bus) {
        bus.registerEvent(RenderEvent.class, event -> notifications.render(event.getResolution()));
    }
}
