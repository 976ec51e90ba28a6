/*
 * Tests the rendering side: which renderer each entity and tile entity gets, the pixels a drawing
 * leaves, each mob renderer's passes, textures and scales, chests, waypoint beams, name tags,
 * chunk display lists, the map tile grid, material flags, item sprites and GUI colour codes. The
 * look helper puts a private camera entity at a point and builds the camera transform and render
 * info from it. drawn clears the screen, runs a drawing, reads the pixels back and counts the
 * non-black ones in each half. scaleOf applies a transform to an identity modelview and reads back
 * the axis scales. Tests that move the player, the world's lists or the settings put them back in
 * finally blocks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

class WorldRenderingTest {
    /**
     * Set by look or by the test itself from TestClient.start.
     */
    private static Minecraft mc;
    /**
     * A camera with no world, used only as the view point.
     */
    private static final Entity camera = new Entity(null);

    /** Looks from (x, y, z) (feet) with the yaw and pitch, as the host's camera does. */
    private static RenderManager look(double x, double y, double z, float yaw, float pitch) throws Exception {
        // Starting again is harmless: TestClient builds the client once.
        mc = TestClient.start();
        camera.setPosition(x, y, z);
        // With the previous position and angles equal to the current ones, interpolation gives the
        // same view at any partial tick.
        camera.prevPosX = x;
        camera.prevPosY = y;
        camera.prevPosZ = z;
        camera.rotationYaw = camera.prevRotationYaw = yaw;
        camera.rotationPitch = camera.prevRotationPitch = pitch;
        // The view entity is swapped in only while the camera transform is built, and then
        // restored so the rest of the client still sees the player.
        Entity view = mc.renderViewEntity;
        mc.renderViewEntity = camera;
        mc.entityRenderer.setupCameraTransform(mc, 1.0F);
        mc.renderViewEntity = view;
        RenderManager manager = RenderManager.getInstance();
        // The cached render info supplies renderPosX/Y/Z, which the tests use to place drawings in
        // world space.
        manager.cacheActiveRenderInfo(camera, 1.0F);
        return manager;
    }

    /** The pixels (of the display's bottom and top halves) that the drawing left not black. */
    private static int[] drawn(Runnable draw) {
        // Clearing to black means any non-black pixel counts as drawn; fog and lighting left on by
        // earlier drawing are turned off so they don't tint or hide it.
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_FOG);
        GL11.glDisable(GL11.GL_LIGHTING);
        draw.run();
        // Three bytes per pixel for GL_RGB.
        ByteBuffer pixels = BufferUtils.createByteBuffer(mc.displayWidth * mc.displayHeight * 3);
        // glReadPixels starts at the bottom-left, so the rows below half the height are the
        // screen's bottom half.
        GL11.glReadPixels(0, 0, mc.displayWidth, mc.displayHeight, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixels);
        int[] count = new int[2];
        for (int i = 0; i < mc.displayWidth * mc.displayHeight; i++) {
            if (pixels.get(i * 3) != 0 || pixels.get(i * 3 + 1) != 0 || pixels.get(i * 3 + 2) != 0) {
                // i / width is the row; at 320x240, pixel 38400 is row 120, so it counts in index
                // 1, the top half.
                count[i / mc.displayWidth < mc.displayHeight / 2 ? 0 : 1]++;
            }
        }
        return count;
    }

    private static int total(int[] count) {
        return count[0] + count[1];
    }

    private static float[] currentColor() {
        // The buffer has room for 16 floats, enough for any glGetFloat query; only R, G and B are
        // kept.
        FloatBuffer color = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, color);
        return new float[]{color.get(0), color.get(1), color.get(2)};
    }

    /** The scale of the current modelview's axes. */
    private static float[] scaleOf(Runnable transform) {
        // The matrix is pushed and then popped, so the caller's modelview is untouched.
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        transform.run();
        FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
        GL11.glPopMatrix();
        // In the column-major matrix, entries 0, 5 and 10 are the x, y and z scales, as long as
        // the transform has no rotation.
        return new float[]{matrix.get(0), matrix.get(5), matrix.get(10)};
    }

    @Test
    void everyEntityOfTheWorldDrawsWithItsRendererAndTheTileEntitiesWithTheirs() throws Exception {
        RenderManager manager = look(0.5, 4.0, 0.5, 0, 0);
        World world = mc.theWorld;
        int rendered = 0;
        for (Entity entity : world.loadedEntityList) {
            // Players and minecarts are skipped; every other loaded entity must have a renderer.
            if (entity instanceof PlayerEntity || entity instanceof EntityMinecart) continue;
            assertNotNull(manager.getEntityRenderObject(entity), entity.getClass().getSimpleName());
            rendered++;
        }
        // The world is expected to hold at least 25 such entities.
        assertTrue(rendered >= 25);
        assertTrue(manager.getEntityRenderObject(new SheepEntity(world)) instanceof SheepRenderer);
        assertTrue(manager.getEntityRenderObject(new MagmaCubeEntity(world, 1)) instanceof MagmaCubeRenderer);
        assertTrue(manager.getEntityRenderObject(new SlimeEntity(world, 1)) instanceof SlimeRenderer);
        // The local player gets no render object from the manager.
        assertNull(manager.getEntityRenderObject(mc.thePlayer));
        // Every tile entity except furnaces and beacons must have a tile renderer.
        assertTrue(world.loadedTileEntityList.stream().filter(tile -> !(tile instanceof FurnaceBlockEntity || tile instanceof TileEntityBeacon))
                .allMatch(RendererDispatcher.instance::hasRenderer));
        assertNotNull(SkullRenderer.instance, "the skull renderer was given its dispatcher");

        // A cow, a skeleton and a chest in front of the camera leave pixels; nothing drawn leaves none.
        assertEquals(0, total(drawn(() -> { })));
        for (Entity entity : new Entity[]{new EntityCow(world), new SkeletonEntity(world, 1), new GhastEntity(world), new LightningBolt(world)}) {
            // 3.5 blocks ahead of the camera, at its height.
            entity.setPosition(0.5, 4.0, 4.0);
            entity.prevPosX = entity.lastTickPosX = 0.5;
            entity.prevPosY = 4.0;
            entity.prevPosZ = 4.0;
            // Standard item lighting is switched on only around each entity's draw.
            LightingHelper.enableStandardItemLighting();
            // More than 100 lit pixels counts as drawn.
            assertTrue(total(drawn(() -> manager.renderEntity(entity, 1.0F))) > 100, entity.getClass().getSimpleName());
            LightingHelper.disableItemLighting();
        }
        // A chest at (0, 4, 3); it is removed afterwards so later tests don't see it.
        TileEntityBase chest = new ChestTileEntity(0, 4, 3, 0);
        world.addTileEntity(chest);
        try {
            assertTrue(total(drawn(() -> RendererDispatcher.instance.renderTileEntity(chest, manager, 1.0F))) > 100);
        } finally {
            world.loadedTileEntityList.remove(chest);
        }
    }

    @Test
    void mobsShowTheirOwnLooks() throws Exception {
        look(0.5, 4.0, 0.5, 0, 0);
        World world = mc.theWorld;
        SheepEntity sheep = new SheepEntity(world);
        SheepRenderer sheepRenderer = (SheepRenderer) RenderManager.getInstance().getEntityRenderObject(sheep);
        sheep.setFleeceColor(11);
        // Pass 0 draws the fleece and sets the current colour to fleece colour 11; pass 1 draws
        // nothing (-1).
        assertEquals(1, sheepRenderer.shouldRenderPass(sheep, 0, 0));
        assertArrayEquals(SheepEntity.SHEEP_COLORS[11], currentColor(), 0.01F);
        assertEquals(-1, sheepRenderer.shouldRenderPass(sheep, 1, 0));
        sheep.setSheared(true);
        // A sheared sheep gets -1 for pass 0.
        assertEquals(-1, sheepRenderer.shouldRenderPass(sheep, 0, 0), "a shorn sheep has no fleece");

        WolfEntity wolf = new WolfEntity(world);
        WolfRenderer wolfRenderer = (WolfRenderer) RenderManager.getInstance().getEntityRenderObject(wolf);
        assertEquals("textures/entity/wolf/wolf.png", wolfRenderer.getEntityTexture(wolf).getResourcePath());
        wolf.setAngry(true);
        // Angry swaps in the angry texture; once tamed, the tame texture wins even though the wolf
        // is still angry.
        assertEquals("textures/entity/wolf/wolf_angry.png", wolfRenderer.getEntityTexture(wolf).getResourcePath());
        assertEquals(-1, wolfRenderer.shouldRenderPass(wolf, 1, 0));
        wolf.setTamed(true);
        wolf.setCollarColor(1);
        assertEquals("textures/entity/wolf/wolf_tame.png", wolfRenderer.getEntityTexture(wolf).getResourcePath());
        // The collar pass is drawn only for a tame wolf, tinted with DYE_COLORS of its collar
        // colour.
        assertEquals(1, wolfRenderer.shouldRenderPass(wolf, 1, 0));
        assertArrayEquals(SheepEntity.DYE_COLORS[1], currentColor(), 0.01F);
        assertEquals(wolf.getTailRotation(), wolfRenderer.getTailRotation(wolf, 0.5F));

        GhastEntity ghast = new GhastEntity(world);
        GhastRenderer ghastRenderer = (GhastRenderer) RenderManager.getInstance().getEntityRenderObject(ghast);
        // An idle ghast is scaled by 4.5 on every axis.
        assertArrayEquals(new float[]{4.5F, 4.5F, 4.5F}, scaleOf(() -> ghastRenderer.preRenderCallback(ghast, 0)), 0.001F);
        assertTrue(ghastRenderer.getEntityTexture(ghast).getResourcePath().endsWith("ghast.png"));
        ghast.charging = true;
        // 20 updates with charging set switch it to the shooting texture and the scale to 5.5,
        // 25/6, 5.5.
        for (int i = 0; i < 20; i++) ghast.onUpdate();
        assertTrue(ghastRenderer.getEntityTexture(ghast).getResourcePath().endsWith("ghast_shooting.png"));
        assertArrayEquals(new float[]{5.5F, 25 / 6.0F, 5.5F}, scaleOf(() -> ghastRenderer.preRenderCallback(ghast, 1)), 0.001F);

        SlimeEntity slime = new SlimeEntity(world, 2);
        slime.squishFactor = slime.prevSquishFactor = 1.0F;
        SlimeRenderer slimeRenderer = (SlimeRenderer) RenderManager.getInstance().getEntityRenderObject(slime);
        // Size 2 with squish 1: 1 / (1 / (2 * 0.5 + 1) + 1) = 1 / 1.5 = 2/3, so x and z scale by
        // 4/3 and y by 3.
        float squish = 1.0F / (1.0F / (2 * 0.5F + 1.0F) + 1.0F);
        assertArrayEquals(new float[]{2 * squish, 2 / squish, 2 * squish}, scaleOf(() -> slimeRenderer.preRenderCallback(slime, 0)), 0.01F);
        MagmaCubeEntity cube = new MagmaCubeEntity(world, 2);
        EntityRenderBase cubeRenderer = RenderManager.getInstance().getEntityRenderObject(cube);
        // A magma cube of size 2 is scaled by 2 evenly, with no squish.
        assertArrayEquals(new float[]{2, 2, 2}, scaleOf(() -> ((LivingRenderer) cubeRenderer).preRenderCallback(cube, 0)), 0.01F);
        slime.setInvisible(true);
        // An invisible slime gets 0 for pass 0.
        assertEquals(0, slimeRenderer.shouldRenderPass(slime, 0, 0));

        SkeletonRenderer skeletons = (SkeletonRenderer) RenderManager.getInstance().getEntityRenderObject(new SkeletonEntity(world, 0));
        // Type 0 skeletons keep scale 1; type 1 is scaled by 1.2 and uses the wither skeleton
        // texture.
        assertArrayEquals(new float[]{1, 1, 1}, scaleOf(() -> skeletons.preRenderCallback(new SkeletonEntity(world, 0), 0)), 0.001F);
        assertArrayEquals(new float[]{1.2F, 1.2F, 1.2F}, scaleOf(() -> skeletons.preRenderCallback(new SkeletonEntity(world, 1), 0)), 0.001F);
        assertTrue(skeletons.getEntityTexture(new SkeletonEntity(world, 1)).getResourcePath().endsWith("wither_skeleton.png"));

        EntityBoat boat = new EntityBoat(world);
        // One hit gives a timeSinceHit of 10 and a forward direction of -1.
        boat.attackEntityFrom(null, 1.0F);
        assertEquals(10, boat.getTimeSinceHit());
        assertEquals(-1, boat.getForwardDirection());
        ExperienceOrb orb = new ExperienceOrb(world, 1), big = new ExperienceOrb(world, 5000);
        // An orb worth 1 uses texture index 0 and one worth 5000 uses index 10.
        assertEquals(0, orb.getTextureIndex());
        assertEquals(10, big.getTextureIndex());
    }

    @Test
    void chestsJoinNeighboursOfTheirTypeAndOpenTheirLids() throws Exception {
        // A fresh World, kept apart from the client's world.
        World world = new World();
        // left (0, 4, 0) and right (1, 4, 0) are type 0; trapped sits at (0, 4, 1) with type 1.
        ChestTileEntity left = new ChestTileEntity(0, 4, 0, 0), right = new ChestTileEntity(1, 4, 0, 0), trapped = new ChestTileEntity(0, 4, 1, 1);
        world.addTileEntity(left);
        world.addTileEntity(right);
        world.addTileEntity(trapped);
        left.checkForAdjacentChests();
        trapped.checkForAdjacentChests();
        // Chests of the same type join along x; the trapped one, next to left along z, joins
        // neither way.
        assertSame(right, left.adjacentChestXPos);
        assertNull(left.adjacentChestZPos, "a trapped chest does not join a plain one");
        assertNull(trapped.adjacentChestZNeg);
        ((ChestBlock) left.getBlockType()).updateFacing(world, 0, 4, 0);
        assertEquals(3, left.getBlockMetadata());
        left.numPlayersUsing = 1;
        // With one player using it, 12 ticks open the lid fully (1.0).
        for (int i = 0; i < 12; i++) world.tick();
        assertEquals(1.0F, left.lidAngle);
        left.numPlayersUsing = 0;
        world.tick();
        // One tick with no users lowers the lid by 0.1.
        assertEquals(0.9F, left.lidAngle, 0.001F);
    }

    @Test
    void waypointsShowBeamsAndLabelsInTheirDimensionUnlessTurnedOff() throws Exception {
        RenderManager manager = look(0.5, 4.0, 0.5, 0, 0);
        // The holder entity carries the waypoint entries its renderer draws.
        EntityLiving2 holder = new EntityLiving2(mc.theWorld);
        EntityRenderBase renderer = manager.getEntityRenderObject(holder);
        TreeSet<Integer> overworld = new TreeSet<>(List.of(0)), nether = new TreeSet<>(List.of(-1));
        // The two entries differ only in their dimension set, {0} or {-1}; isUsable holds only for
        // the player's dimension 0.
        CosmeticEntry ahead = new CosmeticEntry("Ahead", 0, 20, 4, true, 1.0F, 0.0F, 0.0F, "", "", overworld, false);
        CosmeticEntry elsewhere = new CosmeticEntry("Nether", 0, 20, 4, true, 1.0F, 0.0F, 0.0F, "", "", nether, false);
        assertTrue(ahead.isUsable());
        assertFalse(elsewhere.isUsable());
        // Passing minus the render position draws the waypoint at its own world coordinates.
        Runnable draw = () -> renderer.doRender(holder, -manager.renderPosX, -manager.renderPosY, -manager.renderPosZ, 0, 1.0F);
        holder.entries.add(elsewhere);
        assertEquals(0, total(drawn(draw)), "a waypoint of another dimension is not drawn");
        holder.entries.add(ahead);
        int[] shown = drawn(draw);
        // shown[1] is the top half, so the beam is drawn above the horizon.
        assertTrue(shown[1] > 50, "the beam reaches into the sky");
        Setting<Boolean> enabled = CheatBreaker.getInstance().getGlobalSettings().renderEnabled;
        // Turning renderEnabled off hides every waypoint, and it is turned back on in finally.
        enabled.setValue(false);
        try {
            assertEquals(0, total(drawn(draw)));
        } finally {
            enabled.setValue(true);
        }
        // In dimension -1 the width is computed against the nether's coordinates.
        mc.thePlayer.dimension = -1;
        try {
            assertEquals(2, new CosmeticEntry("Far", 20, 20, 4, true, 1, 1, 1, "", "", overworld).getWidth(), "the nether divides by eight");
        } finally {
            mc.thePlayer.dimension = 0;
        }
    }

    @Test
    void nameTagsOfOtherPlayersAreProjectedAboveThem() throws Exception {
        mc = TestClient.start();
        PlayerEntity player = mc.thePlayer;
        double[] saved = {player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch};
        player.setPosition(0.5, 4.0, 0.5);
        player.lastTickPosX = player.prevPosX = 0.5;
        player.lastTickPosY = player.prevPosY = 4.0;
        player.lastTickPosZ = player.prevPosZ = 0.5;
        // The player stands at (0.5, 4, 0.5) looking level, so the camera is in a known place.
        player.rotationYaw = player.prevRotationYaw = player.rotationPitch = player.prevRotationPitch = 0;
        mc.entityRenderer.setupCameraTransform(mc, 1.0F);
        ScaledResolution res = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
        Runnable hud = () -> {
            // A scaled-resolution orthographic projection with depth 1000 to 3000 and a -2000
            // translate sets up HUD drawing; the RenderEvent then lets the modules draw over it.
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            GL11.glOrtho(0, res.getScaledWidthD(), res.getScaledHeightD(), 0, 1000, 3000);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0, 0, -2000);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            CheatBreaker.getInstance().getEventBus().callEvent(new RenderEvent(res, 1.0F));
        };
        // Every player but the local one, that is the players whose tags are drawn.
        List<PlayerEntity> others = new ArrayList<>(mc.theWorld.playerEntities);
        others.remove(player);
        int[] tags, none, overhead, overheadNone;
        try {
            tags = drawn(hud);
            // Removing the others gives a picture with no tags to compare against.
            mc.theWorld.loadedEntityList.removeAll(others);
            none = drawn(hud);
            // looking down at the ground with another player straight overhead: its tag turns off the screen
            Entity other = others.get(0);
            // The player is put 5 blocks below the other (0.05 off in x) and, at pitch 90, looks
            // down.
            player.setPosition(other.posX + 0.05, other.posY - 5, other.posZ);
            player.lastTickPosX = player.posX;
            player.lastTickPosY = player.posY;
            player.lastTickPosZ = player.posZ;
            player.rotationPitch = player.prevRotationPitch = 90;
            mc.entityRenderer.setupCameraTransform(mc, 1.0F);
            mc.theWorld.loadedEntityList.add(other);
            overhead = drawn(hud);
            mc.theWorld.loadedEntityList.remove(other);
            // The same view without the other player, the baseline for the overhead case.
            overheadNone = drawn(hud);
        } finally {
            // Puts the players, position and angles back even if drawing failed.
            mc.theWorld.loadedEntityList.addAll(others);
            player.setPosition(saved[0], saved[1], saved[2]);
            player.rotationYaw = (float) saved[3];
            player.rotationPitch = (float) saved[4];
        }
        NameTagRenderer module = (NameTagRenderer) CheatBreaker.getInstance().getModuleManager().modules.stream()
                .filter(m -> m instanceof NameTagRenderer).findFirst().orElseThrow();
        // The module copies the renderer's projection matrix and a non-zero modelview for
        // projecting the tags.
        assertEquals(mc.entityRenderer.projection.get(0), module.projectionBuffer.get(0));
        assertNotEquals(0.0F, module.modelviewBuffer.get(0));
        // The tags add more than 20 pixels to the top half and leave the bottom half as it was.
        assertTrue(tags[1] > none[1] + 20, "the tags stand above the horizon");
        assertEquals(tags[0], none[0]);
        // With the other player overhead, its tag adds no pixels.
        assertArrayEquals(overheadNone, overhead);
    }

    @Test
    void chunkSectionsCompileIntoDisplayListsThatDraw() throws Exception {
        // From height 10, pitch 60 looks down onto the ground section.
        RenderManager manager = look(0.5, 10.0, 0.5, 0, 60);
        World world = mc.theWorld;
        // Two 16-block sections: one at the origin and the one above it, starting at y 16.
        DisplayListRenderer ground = new DisplayListRenderer(world, new ArrayList(), 0, 0, 0, 16);
        DisplayListRenderer sky = new DisplayListRenderer(world, new ArrayList(), 0, 16, 0, 16);
        assertEquals(0, total(drawn(() -> ground.renderPass(0, 0, 0))), "nothing draws before the first build");
        ground.rebuild();
        sky.rebuild();
        // A true flag marks a pass with nothing in it: the ground has pass 0 geometry, and the sky
        // section has none in either pass.
        assertFalse(ground.renderedPasses[0], "the stone drew into pass 0");
        assertTrue(ground.renderedPasses[1]);
        assertTrue(sky.renderedPasses[0] && sky.renderedPasses[1]);
        Runnable draw = () -> {
            GL11.glPushMatrix();
            // Texturing is off while the list draws, so the geometry counts without a bound
            // texture, and it is turned back on afterwards.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glTranslated(-manager.renderPosX, -manager.renderPosY, -manager.renderPosZ);
            ground.renderPass(0, 0, 0);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glPopMatrix();
        };
        // The compiled ground list fills more than 1000 pixels.
        assertTrue(total(drawn(draw)) > 1000);
        assertEquals(0, total(drawn(() -> sky.renderPass(0, 0, 0))));
        // After compiling, the tessellator holds no vertices, so they went into the display list.
        assertEquals(0, Tessellator.instance.getVertexCount(), "compile mode drew its vertices into the list");
    }

    @Test
    void theMapTileGridFollowsThePlayerAndPassesLoadedAndChangedChunks() throws Exception {
        mc = TestClient.start();
        List<Chunk> passed = new ArrayList<>();
        RenderCallback layer = new ChunkMapLayer() {
            @Override
            public void render(Chunk chunk) {
                passed.add(chunk);
            }
        };
        // A 3x3 grid that passes chunks to the layer's render callback.
        MapTileGrid grid = new MapTileGrid(3, 3, layer);
        grid.render(true);
        assertTrue(passed.isEmpty(), "an empty grid passes nothing");
        grid.setCenter(100, 100);
        grid.render(true);
        // Centring on (100, 100) brings in the 9 chunks from 99 to 101, and all of them count as
        // changed.
        assertEquals(9, passed.size(), "the new chunks count as changed");
        assertTrue(passed.contains(mc.theWorld.getChunk(99, 101)));
        passed.clear();
        // Rendering again with nothing changed passes nothing.
        grid.render(true);
        assertTrue(passed.isEmpty());
        mc.theWorld.getChunk(100, 100).isModified = true;
        // A modified chunk is passed only when render is asked for changes (true).
        grid.render(false);
        assertTrue(passed.isEmpty(), "changes pass only when asked for");
        grid.render(true);
        assertEquals(List.of(mc.theWorld.getChunk(100, 100)), passed);
        passed.clear();
        grid.setCenter(101, 100);
        grid.render(true);
        // Moving east by one chunk brings in the x = 102 column, 3 chunks.
        assertEquals(3, passed.size(), "moving one chunk east brings in one new column");
        assertTrue(passed.stream().allMatch(chunk -> chunk.xPosition == 102));
        // An unloaded chunk is passed even with render(false).
        mc.theWorld.getChunk(101, 101).onUnload();
        passed.clear();
        grid.render(false);
        assertEquals(List.of(mc.theWorld.getChunk(101, 101)), passed, "unloading counts as a change");

        ChunkMapLayer map = CheatBreaker.getInstance().chunkMapLayer;
        // After update, the tile for the player's chunk has stone's map colour.
        map.update(mc);
        Chunk home = mc.theWorld.getChunkAt(MathHelper.floor(mc.thePlayer.posX), MathHelper.floor(mc.thePlayer.posZ));
        assertEquals(GameBlocks.stone.getModifier().getOwner().colorValue, map.getTile(home));
    }

    @Test
    void materialsAnswerTheirFlags() {
        // Each material's flags, checked one by one; for AIR_OVERRIDE_SHADOW the override's answer
        // wins over the material's.
        assertFalse(EntityModifier.NONE.isPermitted());
        assertFalse(EntityModifier.NONE.isSneakingAllowed());
        assertTrue(EntityModifier.ANGRY_FLAG.isBlocked(), "water is a liquid");
        assertFalse(EntityModifier.ANGRY_FLAG.isSneakingAllowed());
        assertTrue(EntityModifier.STONE_LARGE.isSneakingAllowed());
        assertFalse(EntityModifier.AIR_OVERRIDE_SHADOW.isSneakingAllowed(), "the override wins over the material");
        assertTrue(EntityModifier.AIR_OVERRIDE_SHADOW.hasShadow());
        assertEquals(2, EntityModifier.TAMED_LARGE.getSizeLevel());
        assertFalse(EntityModifier.TAMED_LARGE.isVisible());
        assertEquals(1, EntityModifier.SNEAK_SLOW.getSizeLevel());
        assertTrue(EntityModifier.SNEAK_SLOW.isTamed() && EntityModifier.SNEAK_SLOW.isAngry());
        assertFalse(EntityModifier.SNEAK_SLOW.allowsSwim());
        assertTrue(EntityModifier.WEB_HIDDEN_SMALL.isPermitted() && !EntityModifier.WEB_HIDDEN_SMALL.allowsSneak());
        // Water's modifier belongs to MapColor.WATER; air has the NONE modifier.
        assertSame(MapColor.WATER, GameBlocks.water.getModifier().getOwner());
        assertSame(EntityModifier.NONE, GameBlocks.air.getModifier());
    }

    @Test
    void itemSpritesAreDrawnUpright() throws Exception {
        RenderManager manager = look(0.5, 4.0, 0.5, 0, 0);
        EntityItem item = new EntityItem(mc.theWorld);
        // In compile mode the item's vertices are collected instead of drawn, so they can be read
        // back.
        Tessellator.instance.setCompiling(true);
        manager.getEntityRenderObject(item).doRender(item, 0, 0, 2, 0, 1.0F);
        double[] vertices = Tessellator.instance.createTransform(0, 0, 0).vertices;
        Tessellator.instance.setCompiling(false);
        TextureObject sprite = Items.textureAtlas.getSprite(0);
        // Indices 1 and 19 are the y values of the first two corners, and 4 and 22 their v; the
        // lower corner takes the sprite's max V, so the sprite is upright.
        assertTrue(vertices[1] < vertices[19], "the first corner is at the bottom");
        assertEquals(sprite.getMaxV(), vertices[4], 1e-6, "the bottom corners take the sprite's bottom row");
        assertEquals(sprite.getMinV(), vertices[22], 1e-6);
    }

    @Test
    void guiHelperPicksTheDarkPaletteForShadows() {
        // 'f' is white (0xFFFFFF) normally and 0x3F3F3F as a shadow; an unknown code such as 'x'
        // gives white in shadow mode.
        assertEquals(0xFFFFFF, RenderHelper.getColorCode('f', false));
        assertEquals(0x3F3F3F, RenderHelper.getColorCode('f', true));
        assertEquals(0xFFFFFF, RenderHelper.getColorCode('x', true));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> RenderHelper.getColorCode('x', false));
    }
}
