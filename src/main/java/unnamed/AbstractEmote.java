/*
 * Base for an emote animation that pairs a display name and icon location with a timing object.
 * Construction starts the timing at once, subclasses apply the pose in fireEmote and advance state
 * in tick, and isFinished defers to the timing. postEmote restores first-person view for the local
 * player when the emote handler had switched perspective.
 */
package unnamed;

public abstract class AbstractEmote {
    protected final AbstractEmoteTiming timing;
    private final String emoteName;
    private final ResourceLocation emoteLocation;
    private boolean equipped;
    private int id;

    public AbstractEmote(String name, final AbstractEmoteTiming timing) {
        this.timing = timing;
        // The clock starts at construction, so progress and isFinished are measured from when the
        // emote object was created.
        this.timing.startEmote();

        this.emoteName = name;
        // Icon path is the lowercased name with hyphens and spaces removed, e.g. "Hype-Dance Move"
        // becomes client/emote/hypedancemove.png; a null name would throw here.
        this.emoteLocation = new ResourceLocation("client/emote/" + name.toLowerCase().replace("-", "").replace(" ", "") + ".png");

    }

    public abstract void fireEmote(AbstractClientPlayer player, ModelBiped modelPlayer, float partialTicks);


    public abstract void tick(AbstractClientPlayer player, float partialTicks);

    public boolean isFinished() {
        return timing.isComplete();
    }

    protected void postEmote(AbstractClientPlayer playerIn) {
        if (playerIn == null) {
            return;
        }

        // Only the local player's emote touches camera settings; other players' emotes return
        // without changes.
        if (playerIn.getUniqueID().equals(Minecraft.getMinecraft().thePlayer.getUniqueID())) {
            if (CheatBreaker.getInstance().getEmoteHandler().perspectiveChanged) {
                // View and both handler flags are reset only when the handler recorded a
                // perspective change.
                Minecraft.getMinecraft().gameSettings.thirdPersonView = 0;
                CheatBreaker.getInstance().getEmoteHandler().perspectiveChanged = false;
                CheatBreaker.getInstance().getEmoteHandler().emoting = false;
            }
        }
    }

    public String getName() {
        return this.emoteName;
    }

    public ResourceLocation getLocation() {
        return this.emoteLocation;
    }

    public AbstractEmoteTiming getTiming() {
        return this.timing;
    }

    public String getEmoteName() {
        return this.emoteName;
    }

    public ResourceLocation getEmoteLocation() {
        return this.emoteLocation;
    }

    public boolean isEquipped() {
        return this.equipped;
    }

    public int getId() {
        return this.id;
    }

    public void setEquipped(boolean equipped) {
        this.equipped = equipped;
    }

    public void setId(int id) {
        this.id = id;
    }
}
