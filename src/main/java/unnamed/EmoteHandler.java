package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.lwjgl.input.Keyboard;

/**
 * Plays one emote at a time on the local player: its key starts it (switching to third person),
 * every frame poses the player's model, and the emote ends itself after its time.
 */
public class EmoteHandler {
    public static boolean hasRanFlossBefore;
    public boolean perspectiveChanged;
    public boolean emoting;
    private AbstractEmote emote;
    private final List<Supplier<AbstractEmote>> emotes = Arrays.asList(FlossEmote::new, HandsUpEmote::new);
    private final List<KeyBinding2> keys = Arrays.asList(new KeyBinding2("Floss", Keyboard.KEY_B, "Emotes"), new KeyBinding2("Hands Up", Keyboard.KEY_N, "Emotes"));

    public EmoteHandler(EventBus bus) {
        bus.registerEvent(KeyPressEvent.class, event -> {
            for (int i = 0; i < keys.size(); i++) {
                if (event.getKey() == keys.get(i).getKeyCode()) {
                    playEmote(emotes.get(i).get());
                }
            }
        });
    }

    public void playEmote(AbstractEmote emote) {
        GameSettings settings = Minecraft.getMinecraft().gameSettings;
        if (settings.thirdPersonView == 0) {
            settings.thirdPersonView = 1;
            perspectiveChanged = true;
        }
        emoting = true;
        this.emote = emote;
    }

    /**
     * Poses the local player's model for the running emote, or ends the emote once its time is up.
     */
    public void apply(AbstractClientPlayer player, ModelBiped model, float partialTicks) {
        if (emote == null || player != Minecraft.getMinecraft().thePlayer) {
            return;
        }
        if (emote.isFinished()) {
            emote.postEmote(player);
            emote = null;
            emoting = false;
            return;
        }
        emote.tick(player, partialTicks);
        emote.fireEmote(player, model, partialTicks);
    }

    public AbstractEmote getEmote() {
        return emote;
    }
}
