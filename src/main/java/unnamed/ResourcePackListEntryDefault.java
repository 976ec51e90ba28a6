/*
 * Fixed, non-movable row for the repository's default pack. Its icon is the pack's image,
 * registered once as a dynamic texture when the row is built. Its description is read from the
 * pack's "pack" metadata on each call. Every movement check and `isInteractive` return false, so
 * the row never draws arrows, never reacts to clicks and blocks neighbours from moving past it.
 */
package unnamed;

import com.google.gson.JsonParseException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourcePackListEntryDefault extends ResourcePackListEntry
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Field initializers run after `super(...)` has returned, so `this.minecraft` is already set
     * here.
     */
    public ResourcePack defaultResourcePack = this.minecraft.getResourcePackRepository().defaultResourcePack;
    public ResourceLocation iconTextureLocation;

	public ResourcePackListEntryDefault(ResourcePackGui parentScreenIn) {
		super(parentScreenIn);
		// The texture location is created once and then reused by each `bindIcon` call.
		PackIconImage pack = new PackIconImage(defaultResourcePack.getPackImage());
        this.iconTextureLocation = this.minecraft.getTextureManager().getDynamicTextureLocation("texturepackicon", pack);
	}

	@Override
    protected String getDescription()
    {
        try
        {
            // A null section and a JSON parse error both fall through to the red fallback text;
            // only the parse error is logged.
            PackMetadataSection packmetadata = this.defaultResourcePack.getPackMetadata(this.minecraft.getResourcePackRepository().packLoader, "pack");
            if (packmetadata != null)
            {
                return packmetadata.getPackDescription().getFormattedText();
            }
        }
        catch (JsonParseException jsonparseexception)
        {
            logger.error("Couldn't load metadata info", jsonparseexception);
        }

        return ChatColor.RED + "Missing pack.mcmeta :(";
    }

    @Override
    protected boolean canMoveToTop()
    {
        return false;
    }

    @Override
    protected boolean canMoveToBottom()
    {
        return false;
    }

    @Override
    protected boolean canMoveUp()
    {
        return false;
    }

    @Override
    protected boolean canMoveDown()
    {
        return false;
    }

    @Override
    protected String getName()
    {
        return "Default";
    }

    @Override
    protected void bindIcon()
    {
        this.minecraft.getTextureManager().bindTexture(this.iconTextureLocation);
    }

    @Override
    protected boolean isInteractive()
    {
        return false;
    }

}
