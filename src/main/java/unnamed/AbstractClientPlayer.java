/*
 * Client-side player entity that tracks where its skin and cape textures live and picks which ones
 * to render. The constructor asks the skin manager for profile textures, which arrive later
 * through skinAvailable. It then queues a cosmetic check, registers with the player manager, and
 * either adopts an already-active cosmetic cape or falls back to the regular cape lookup. Cosmetic
 * capes take priority over profile capes, and both are hidden when the cape display setting is
 * off. Static helpers build per-username skin locations and a cached downloading texture for them.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public abstract class AbstractClientPlayer extends PlayerEntity implements SkinAvailableCallback {

    /**
     * Fallback returned by getLocationSkin until a skin has been delivered; also passed as the
     * fallback texture to each new ImageDownloader.
     */
    public static final ResourceLocation defaultTexture = new ResourceLocation("textures/entity/steve.png");
    /**
     * Set only through skinAvailable; null until a profile cape arrives.
     */
    private ResourceLocation capeLocation;
    /**
     * Set only through skinAvailable; null until a profile skin arrives, so hasSkin stays false
     * until then.
     */
    private ResourceLocation skinLocation;
    /**
     * Cape from an active cosmetic; when non-null it overrides capeLocation in getLocationCape.
     */
    private ResourceLocation cosmeticCape = null;
    /**
     * Profile name with color codes stripped, filled in by the constructor.
     */
    private String capeName = null;
    public long lastChecked;

    public AbstractClientPlayer(final World world, final GameProfile gameProfile) {
        super(world, gameProfile);
        final String profileKey;
        // Skin loading is requested only when the profile key is non-empty, with this player as
        // the callback that receives the results.
        if (!(profileKey = this.getProfileKey()).isEmpty()) {
            SkinManager skinManager = Minecraft.getMinecraft().getSkinManager();
            skinManager.loadProfileSkins(gameProfile, this, true);
        }
        capeName = gameProfile.getName();
        // Stripping is skipped for a null or empty name, so capeName may stay null.
        if (capeName != null && !capeName.isEmpty()) {
            capeName = ChatColor.stripColor(capeName);
        }

        // Queues a cosmetic check task for this player on the shared checker.
        CapeWingsLoader.cosmeticChecker.submit(new CosmeticCheckTask(this));

        Cosmetic cape = CheatBreaker.getInstance().getActiveCape(this.getUniqueID());
        Cosmetic wings = CheatBreaker.getInstance().getActiveWings(this.getUniqueID());

        CheatBreaker.getInstance().getPlayerManager().addPlayer(this);

        // without an active cosmetic cape, fall back to the regular cape lookup
        if (cape == null) {
            CapeLoader.loadCape(this, this.getGameProfile().getId());
        } else {
            // Both the render location and the client-wide active-cape map are updated, so other
            // lookups see the same cosmetic.
            this.setCosmeticCape(cape.getCapeLocation());
            this.setActiveCape(cape);
        }

        if (wings != null) {
            this.setActiveWings(wings);
        }
    }

    public boolean hasCape() {
        // True when capes are shown and a cosmetic or profile cape location is known; with capes
        // hidden this is false even if capeLocation is set.
        return !ClientSettings.showCapes() ? false : this.cosmeticCape != null || this.capeLocation != null;
    }

    public boolean hasSkin() {
        return this.skinLocation != null;
    }

    public ResourceLocation getLocationSkin() {
        return this.skinLocation == null ? this.defaultTexture : this.skinLocation;
    }

    public ResourceLocation getLocationCape() {
        // Returns null when capes are hidden, else the cosmetic cape if present, otherwise the
        // profile cape, which may also be null.
        return !ClientSettings.showCapes() ? null : this.cosmeticCape != null ? this.cosmeticCape : this.capeLocation;
    }

    /**
     * Returns the texture registered under capeLocation, creating and registering an
     * ImageDownloader on first call so later calls reuse it. The URL template comes from the
     * skins.url system property, with the stripped username put in for %s. The final cast throws
     * if a different texture type is already registered at that location.
     */
    public static ImageDownloader getDownloadImageSkin(ResourceLocation capeLocation, String username) {
        final TextureManager textureManager = Minecraft.getMinecraft().getTextureManager();
        Object tex = textureManager.getTexture(capeLocation);
        if (tex == null) {
            tex = new ImageDownloader(
                    null,
                    String.format(System.getProperty("skins.url", "http://skins.minecraft.net/MinecraftSkins/%s.png"), ChatColor.stripColor(username)),
                    AbstractClientPlayer.defaultTexture,
                    new SkinImageBuffer()
            );
            textureManager.loadTexture(capeLocation, (LoadedTexture) tex);
        }
        return (ImageDownloader) tex;
    }

    public static ResourceLocation getSkinLocation(final String username) {
        // Color codes are stripped so a colored and a plain form of the same name map to the same
        // skins/<name> location.
        return new ResourceLocation("skins/" + ChatColor.stripColor(username));
    }

    @Override
    public void skinAvailable(final MinecraftProfileTexture.Type type, final ResourceLocation resourceLocation) {
        // Only SKIN and CAPE are stored; any other texture type is ignored.
        switch (type) {
            case SKIN: {
                this.skinLocation = resourceLocation;
                break;
            }
            case CAPE: {
                this.capeLocation = resourceLocation;
                break;
            }
            default: {
                break;
            }
        }
    }

    public String getCapeName() {
        return this.capeName;
    }

    public ResourceLocation getCosmeticCape() {
        return this.cosmeticCape;
    }

    public void setCosmeticCape(ResourceLocation cosmeticCape) {
        this.cosmeticCape = cosmeticCape;
    }

    public void setActiveCape(Cosmetic cape) {
        // Stored in the client-wide map keyed by this player's UUID, replacing any earlier entry.
        CheatBreaker.getInstance().activeCapes.put(getUniqueID(), cape);
    }

    public void setActiveWings(Cosmetic wings) {
        CheatBreaker.getInstance().activeWings.put(getUniqueID(), wings);
    }
}
