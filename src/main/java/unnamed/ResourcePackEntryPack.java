/*
 * A resource-pack list row that forwards its icon, name and description to the wrapped pack entry.
 */
package unnamed;

public class ResourcePackEntryPack extends ResourcePackListEntry {

	private final ResourcePackEntry pack;

	public ResourcePackEntryPack(ResourcePackGui gui, ResourcePackEntry pack) {
		super(gui);
		this.pack = pack;
	}

	@Override
	protected void bindIcon() {
		this.pack.bindIcon(this.minecraft.getTextureManager());
	}

	@Override
	public String getDescription() {
		return this.pack.getDescription();
	}

	@Override
	public String getName() {
		return this.pack.getPackName();
	}

	public ResourcePackEntry getPack() {
		return this.pack;
	}
}
