/*
 * Caches sprite handles from the block and item atlases in static fields and drives the reload
 * steps that refresh them. The reload entry points first reload an atlas from a resource manager,
 * then call loadSpriteTextures so the fields are fetched from the reloaded atlas, then update
 * dependent texture features. The remaining helpers are stateless: zombie skin resizing,
 * power-of-two arithmetic, texture path resolution, on-demand texture registration and image
 * reading.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;

public class TextureUtils
{
    public static final String GRASS_TOP = "grass_top";
    public static final String STONE = "stone";
    public static final String DIRT = "dirt";
    public static final String GRASS_SIDE= "grass_side";
    public static final String STONE_SLAB_SIDE = "stone_slab_side";
    public static final String STONE_SLAB_TOP = "stone_slab_top";
    public static final String BEDROCK = "bedrock";
    public static final String SAND = "sand";
    public static final String GRAVEL = "gravel";
    public static final String LOG_OAK = "log_oak";
    public static final String LOG_OAK_TOP = "log_oak_top";
    public static final String GOLD_ORE = "gold_ore";
    public static final String IRON_ORE = "iron_ore";
    public static final String COAL_ORE = "coal_ore";
    public static final String OBSIDIAN = "obsidian";
    public static final String GRASS_SIDE_OVERLAY = "grass_side_overlay";
    public static final String SNOW = "snow";
    public static final String GRASS_SIDE_SNOWED = "grass_side_snowed";
    public static final String MYCELIUM_SIDE = "mycelium_side";
    public static final String MYCELIUM_TOP = "mycelium_top";
    public static final String DIAMOND_ORE = "diamond_ore";
    public static final String REDSTONE_ORE = "redstone_ore";
    public static final String LAPIS_ORE = "lapis_ore";
    public static final String LEAVES_OAK = "leaves_oak";
    public static final String LEAVES_OAK_OPAQUE = "leaves_oak_opaque";
    public static final String LEAVES_JUNGLE = "leaves_jungle";
    public static final String LEAVES_JUNGLE_OPAQUE = "leaves_jungle_opaque";
    public static final String CACTUS_SIDE = "cactus_side";
    public static final String CLAY = "clay";
    public static final String FARMLAND_WET = "farmland_wet";
    public static final String FARMLAND_DRY = "farmland_dry";
    public static final String NETHERRACK = "netherrack";
    public static final String SOUL_SAND = "soul_sand";
    public static final String GLOWSTONE ="glowstone";
    public static final String LOG_SPRUCE = "log_spruce";
    public static final String LOG_BIRCH = "log_birch";
    public static final String LEAVES_SPRUCE = "leaves_spruce";
    public static final String LEAVES_SPRUCE_OPAQUE = "leaves_spruce_opaque";
    public static final String LOG_JUNGLE = "log_jungle";
    public static final String END_STONE = "end_stone";
    public static final String SANDSTONE_TOP ="sandstone_top";
    public static final String SANDSTONE_BOTTOM = "sandstone_bottom";
    public static final String REDSTONE_LAMP_OFF = "redstone_lamp_off";
    public static final String REDSTONE_LAMP_ON = "redstone_lamp_on";
    public static final String WATER_STILL = "water_still";
    public static final String WATER_FLOW = "water_flow";
    public static final String LAVA_STILL = "lava_still";
    public static final String LAVA_FLOW = "lava_flow";
    public static final String FIRE_LAYER_0 = "fire_layer_0";
    public static final String FIRE_LAYER_1 = "fire_layer_1";
    public static final String PORTAL = "portal";
    public static final String GLASS = "glass";
    public static final String GLASS_PANE_TOP = "glass_pane_top";
    public static final String COMPASS ="compass";
    public static final String CLOCK = "clock";
    /**
     * Sprite fields stay null until loadSpriteTextures runs with a non-null block atlas; compass
     * and clock also need the item atlas.
     */
    public static TextureObject grassTop;
    public static TextureObject grassSide;
    public static TextureObject grassSideOverlay;
    public static TextureObject snow;
    public static TextureObject grassSideSnowed;
    public static TextureObject myceliumSide;
    public static TextureObject myceliumTop;
    public static TextureObject waterStill;
    public static TextureObject waterFlow;
    public static TextureObject lavaStill;
    public static TextureObject lavaFlow;
    public static TextureObject fireLayer0;
    public static TextureObject fireLayer1;
    public static TextureObject portal;
    public static TextureObject glass;
    public static TextureObject glassPaneTop;
    public static TextureObject compass;
    public static TextureObject clock;
    private static IntBuffer pixelBuffer = GLAllocation.createDirectIntBuffer(256);

    /**
     * Looks each sprite up by its name constant in the atlas current at call time, so it has to be
     * called again after every atlas reload.
     */
    public static void loadSpriteTextures()
    {
        TextureMaps blockAtlas = TextureMaps.blocks;

        if (blockAtlas != null)
        {
            grassTop = blockAtlas.getSprite(TextureUtils.GRASS_TOP);
            grassSide = blockAtlas.getSprite(TextureUtils.GRASS_SIDE);
            grassSideOverlay = blockAtlas.getSprite(TextureUtils.GRASS_SIDE_OVERLAY);
            snow = blockAtlas.getSprite(TextureUtils.SNOW);
            grassSideSnowed = blockAtlas.getSprite(TextureUtils.GRASS_SIDE_SNOWED);
            myceliumSide = blockAtlas.getSprite(TextureUtils.MYCELIUM_SIDE);
            myceliumTop = blockAtlas.getSprite(TextureUtils.MYCELIUM_TOP);
            waterStill = blockAtlas.getSprite(TextureUtils.WATER_STILL);
            waterFlow = blockAtlas.getSprite(TextureUtils.WATER_FLOW);
            lavaStill = blockAtlas.getSprite(TextureUtils.LAVA_STILL);
            lavaFlow = blockAtlas.getSprite(TextureUtils.LAVA_FLOW);
            fireLayer0 = blockAtlas.getSprite(TextureUtils.FIRE_LAYER_0);
            fireLayer1 = blockAtlas.getSprite(TextureUtils.FIRE_LAYER_1);
            portal = blockAtlas.getSprite(TextureUtils.PORTAL);
            glass = blockAtlas.getSprite(TextureUtils.GLASS);
            glassPaneTop = blockAtlas.getSprite(TextureUtils.GLASS_PANE_TOP);
            TextureMaps itemAtlas = TextureMaps.items;

            // Item sprites are looked up only inside the block atlas check, so a missing block
            // atlas leaves compass and clock unchanged as well.
            if (itemAtlas != null)
            {
                compass = itemAtlas.getSprite(TextureUtils.COMPASS);
                clock = itemAtlas.getSprite(TextureUtils.CLOCK);
            }
        }
    }

    /**
     * Only zombie and pigzombie paths are touched; an image twice as wide as tall, e.g. 64x32, is
     * copied at its own size into the top half of a new 64x64 ARGB image, leaving the bottom half
     * transparent, and every other image is returned as given.
     */
    public static BufferedImage fixMobTexture(String path, BufferedImage image)
    {
        if (!path.startsWith("/mob/zombie") && !path.startsWith("/mob/pigzombie"))
        {
            return image;
        }
        else
        {
            int w = image.getWidth();
            int h = image.getHeight();

            if (w == h * 2)
            {
                BufferedImage bufferedimage = new BufferedImage(w, h * 2, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = bufferedimage.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(image, 0, 0, w, h, (ImageObserver)null);
                return bufferedimage;
            }
            else
            {
                return image;
            }
        }
    }

    public static AnimatedTexture2 asAnimatedTexture(TextureObject tex)
    {
        return tex instanceof AnimatedTexture2 ? (AnimatedTexture2)tex : null;
    }

    /**
     * Doubles from 1 until reaching val, giving the smallest power of two not below it; e.g. 100
     * gives 128, 64 gives 64, and any val of 1 or less, zero and negatives included, gives 1.
     */
    public static int nextPowerOfTwo(int val)
    {
        int i;

        for (i = 1; i < val; i *= 2)
        {
            ;
        }

        return i;
    }

    /**
     * Counts doublings from 1 until reaching val, which is the base-2 logarithm rounded up; e.g.
     * 100 gives 7 (128), 64 gives 6, and val of 1 or less gives 0.
     */
    public static int log2(int val)
    {
        int x = 1;

        int log = 0;

        while (x < val)
        {
            x *= 2;
            ++log;
        }

        return log;
    }

    /**
     * Computes 2 to the power exp by repeated doubling; exp of 0 or less gives 1, exp 31 wraps to
     * Integer.MIN_VALUE and larger values give 0.
     */
    public static int powerOfTwo(int exp)
    {
        int x = 1;

        for (int i = 0; i < exp; ++i)
        {
            x *= 2;
        }

        return x;
    }

    /**
     * Unlike reloadAll, only the block atlas is reloaded and stitched here, so compass and clock
     * are re-fetched from the item atlas as it already stands.
     */
    public static void reloadTextures()
    {
        Config.log("*** Reloading block textures ***");
        RandomMobs.reset();
        TextureMaps.blocks.onResourceReload(Config.getResourceManager());
        loadSpriteTextures();
        NaturalTextures.update();
        TextureMaps.blocks.stitch();
    }

    public static String getDirectory(String path)
    {
        // 47 is the character code of '/'; e.g. "textures/blocks/stone.png" gives
        // "textures/blocks", and a path without a slash gives "".
        int pos = path.lastIndexOf(47);
        return pos < 0 ? "" : path.substring(0, pos);
    }

    /**
     * Both atlases reload before the sprites are fetched again, so block and item handles all come
     * from the new atlases.
     */
    public static void reloadAll(ResourceManager resourceManager)
    {
        TextureMaps.blocks.onResourceReload(resourceManager);
        TextureMaps.items.onResourceReload(resourceManager);
        loadSpriteTextures();
        NaturalTextures.update();
    }

    public static void registerTickableTextures()
    {
        ResourceManager rm = Config.getResourceManager();

        // The reload listener is registered only when the manager supports it; the tickable
        // texture below is loaded either way.
        if (rm instanceof IResourceManager)
        {
            IResourceManager rmr = (IResourceManager)rm;
            rmr.registerReloadListener(new ResourceReloadListener());
        }

        TickableTextureUpdater tickableTextureUpdater = new TickableTextureUpdater();
        ResourceLocation textureLocation = new ResourceLocation("optifine/TickableTextures");
        Config.getTextureManager().loadTexture(textureLocation, tickableTextureUpdater);
    }

    // Resolves an image path relative to the given base path or the mcpatcher folder
    public static String resolveTexturePath(String imagePath, String mainPath)
    {
        String prefix = "assets/minecraft/";

        // Paths under assets/minecraft/ are made relative to it, e.g.
        // "assets/minecraft/textures/a.png" becomes "textures/a.png".
        if (imagePath.startsWith(prefix))
        {
            return imagePath.substring(prefix.length());
        }
        else if (imagePath.startsWith("./"))
        {
            // "./" means relative to mainPath; e.g. "./sky.png" with mainPath "mcpatcher/sky"
            // gives "mcpatcher/sky/sky.png", and a slash is added only when mainPath lacks one.
            String suffix = imagePath.substring(2);

            if (!mainPath.endsWith("/"))
            {
                mainPath = mainPath + "/";
            }

            return mainPath + suffix;
        }
        else if (imagePath.startsWith("/~"))
        {
            // "/~" is cut to "~" so that it falls into the mcpatcher rule below.
            imagePath = imagePath.substring(1);
        }

        String mcpatcherPath = "mcpatcher/";
        // Both "~/x" and "/x" become "mcpatcher/x"; any other path is returned unchanged.
        return imagePath.startsWith("~/") ? mcpatcherPath + imagePath.substring(2) : (imagePath.startsWith("/") ? mcpatcherPath + imagePath.substring(1) : imagePath);
    }

    public static LoadedTexture getTexture(String path)
    {
        return getTexture(new ResourceLocation(path));
    }

    /**
     * Returns the texture already registered under loc, or null when no resource exists there;
     * otherwise it creates a SimpleTexture, hands it to the texture manager under loc and returns
     * that same instance.
     */
    public static LoadedTexture getTexture(ResourceLocation loc)
    {
        LoadedTexture texture = Config.getTextureManager().getTexture(loc);

        if (texture != null)
        {
            return texture;
        }
        else if(!Config.hasResource(loc))
        {
            return null;
        }
        else
        {
            SimpleTexture simpleTexture = new SimpleTexture(loc);
            Config.getTextureManager().loadTexture(loc, simpleTexture);
            return simpleTexture;
        }
    }

    /**
     * Does nothing while the block atlas is null; otherwise sprites are re-fetched after the
     * random mob reset and before the natural, connected, item, color and sky textures reload, and
     * the config update and texture manager refresh run last.
     */
    public static void onResourceReload(ResourceManager resourceManager)
    {
        if (TextureMaps.blocks != null)
        {
            Config.log("*** Reloading custom textures ***");
            CustomColors.update();
            ConnectedTextures.update();
            RandomMobs.reset();
            loadSpriteTextures();
            NaturalTextures.update();
            ConnectedTextures.reload();
            CustomItems.update();
            CustomColors.reload();
            CustomSky.update();
            Config.updateConfig();
            Config.getTextureManager().refresh();
        }
    }

    /**
     * The stream is closed even when decoding throws; ImageIO.read returns null when no installed
     * reader recognises the data, so callers can receive null.
     */
    public static BufferedImage readImage(InputStream in) throws IOException
    {
        BufferedImage image;

        try
        {
            image = ImageIO.read(in);
        }
        finally
        {
            IOUtils.closeQuietly(in);
        }

        return image;
    }
}
