/*
 * Routes resource lookups by a location's domain to one per-domain manager, building those
 * managers from the resource packs it is given. A reload clears every domain and re-adds the packs
 * in list order. It then refreshes the pack icon texture and calls each registered listener, so
 * listeners see the new state. A listener registered later is called at once.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiResourceManager implements IResourceManager {

    private static final Logger logger = LogManager.getLogger();
    private static final Joiner commaJoiner = Joiner.on(", ");
    private final Map<String, DomainResourceManager> domainManagers = Maps.<String, DomainResourceManager>newHashMap();
    private final List<ResourceManagerReloadListener> reloadListeners = Lists.<ResourceManagerReloadListener>newArrayList();
    /**
     * The linked set keeps domains in the order that packs first declared them.
     */
    private final Set<String> domainNames = Sets.<String>newLinkedHashSet();
    private final ResourcePackRepository resourcePackType;

    public MultiResourceManager(ResourcePackRepository resourcePackRepository) {
        this.resourcePackType = resourcePackRepository;
    }

    public void addResourcePack(ResourcePack resourcePack) {
        // A pack with several domains is added to each domain's manager. A manager is created the
        // first time its domain appears, and packs are appended in call order.
        for (String domain : resourcePack.getResourceDomains()) {
            domainNames.add(domain);
            DomainResourceManager domainManager = this.domainManagers.get(domain);

            if (domainManager == null) {
                domainManager = new DomainResourceManager(this.resourcePackType);
                this.domainManagers.put(domain, domainManager);
            }

            domainManager.addResourcePack(resourcePack);
        }
    }

    @Override
    public Set getDomains() {
        // Returns the live set, so callers see changes from later reloads.
        return this.domainNames;
    }

    @Override
    @SneakyThrows
    public ResourceEntry getResource(ResourceLocation location) {
        // A null location yields null. A location whose domain no pack provides throws
        // FileNotFoundException, which SneakyThrows rethrows without a checked declaration.
        if (location == null) {
            return null;
        } else {
            ResourceManager manager = this.domainManagers.get(location.getResourceDomain());

            if (manager == null) {
                throw new FileNotFoundException(location.toString());
            }

            return manager.getResource(location);
        }
    }

    @Override
    @SneakyThrows
    public List getAllResources(ResourceLocation location) {
        // Unlike getResource there is no null check, so a null location fails on
        // getResourceDomain.
        ResourceManager manager = this.domainManagers.get(location.getResourceDomain());

        if (manager != null) {
            return manager.getAllResources(location);
        } else {
            throw new FileNotFoundException(location.toString());
        }
    }

    private void clearResources() {
        this.domainManagers.clear();
        this.domainNames.clear();
    }

    @Override
    public void reloadResources(List resourcePacks) {
        // Clearing first drops the domains of packs no longer in the list before the new list is
        // applied.
        this.clearResources();
        logger.info("Reloading ResourceManager: " + commaJoiner.join(Iterables.transform(resourcePacks, new PackNameFunction(this))));
        Iterator packIterator = resourcePacks.iterator();

        while (packIterator.hasNext()) {
            ResourcePack resourcePack = (ResourcePack) packIterator.next();
            this.addResourcePack(resourcePack);
        }

        // The icon is refreshed before any listener runs.
        updatePackIcon();
        this.notifyReloadListeners();
    }

    @Override
    public void registerReloadListener(ResourceManagerReloadListener listener) {
        this.reloadListeners.add(listener);
        // A new listener is called immediately, so it starts with the current resources.
        listener.onResourceManagerReload(this);
    }

    private void notifyReloadListeners() {
        Iterator listenerIterator = this.reloadListeners.iterator();

        while (listenerIterator.hasNext()) {
            ResourceManagerReloadListener listener = (ResourceManagerReloadListener) listenerIterator.next();
            listener.onResourceManagerReload(this);
        }
    }

    /**
     * Does nothing when the client instance getter returns null. Otherwise it wraps the top
     * resource pack's image, registers it as a dynamic texture named texturepackicon and stores
     * the returned location in a static field.
     */
    public static void updatePackIcon() {
        if (CheatBreaker.getInstance() == null)
            return;

        PackIconImage packIcon = null;

        packIcon = new PackIconImage(PackDisplayModule.getTopResourcePack().getPackImage());

        CheatBreaker.currentPackIconTexture = Minecraft.getMinecraft()
                .getTextureManager()
                .getDynamicTextureLocation("texturepackicon", packIcon);
    }
}
