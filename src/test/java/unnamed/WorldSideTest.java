/*
 * Runs three independent server-side tests. The first builds a server over a temporary directory
 * and ticks it to generate chunks, then checks trees and biome ids, unloads far chunks to disk and
 * reloads them in a restarted server. The second logs a player in over a local connection pair and
 * lets a second login time out. The third writes two packets into one buffer and reads them back
 * in the same order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class WorldSideTest {
    @Test
    void chunksAroundThePlayerAreGeneratedSavedUnloadedAndLoadedBack() throws Exception {
        File dir = Files.createTempDirectory("world").toFile();
        MinecraftServer server = new MinecraftServer(dir, false);
        ServerChunkCache cache = server.worldServer.theChunkProviderServer;
        server.tick(1000, 1000);
        assertTrue(cache.getLoadedChunkCount() >= 81);
        Set<Integer> biomes = new HashSet<>();
        int logs = 0;
        for (Object o : cache.getLoadedChunks()) {
            Chunk chunk = (Chunk) o;
            // Counts the blocks in each loaded chunk's whole block array whose id is either log
            // type.
            for (int i = 0; i < 65536; i++) logs += chunk.blocks[i] == GameBlocks.log.id || chunk.blocks[i] == GameBlocks.log2.id ? 1 : 0;
            // Masking with 255 turns the signed byte into 0..255, so a stored -124 is read as
            // biome 132 rather than a negative id.
            for (byte b : chunk.biomes) biomes.add(b & 255);
        }
        assertTrue(logs > 0, "trees were placed");
        assertTrue(biomes.stream().allMatch(id -> id == 3 || id == 4 || id == 18 || id == 27 || id == 28 || id == 29 || id == 132), biomes.toString());
        // Asking for a chunk far from the others makes the cache generate and populate it on
        // demand.
        Chunk far = cache.provideChunk(62, 62);
        assertTrue(far.isTerrainPopulated);
        // near spawn (offsets -128..128 from the chunk centre to spawn) is kept; beyond it is dropped
        cache.provideChunk(7, -8);
        // If spawn is at block 0, chunk 7 has its centre at 7*16+8=120 and chunk -8 at -120, both
        // within 128, while chunk 8 has its centre at 136, outside.
        cache.provideChunk(-8, 7);
        cache.provideChunk(8, 0);
        server.tick(0, 0);
        assertFalse(cache.chunkExists(62, 62));
        // The unloaded chunk must have been written out under this file name before it was dropped
        // from the cache.
        assertTrue(new File(dir, "chunks/c.62.62.dat").exists());
        assertTrue(cache.chunkExists(7, -8) && cache.chunkExists(-8, 7));
        assertFalse(cache.chunkExists(8, 0));
        server.stop();

        // A server built over the same directory reads the saved world, so it reports the same
        // seed.
        MinecraftServer restarted = new MinecraftServer(dir, false);
        assertEquals(server.worldServer.getWorldInfo().seed, restarted.worldServer.getWorldInfo().seed);
        Chunk loaded = restarted.worldServer.theChunkProviderServer.loadChunk(62, 62);
        assertArrayEquals(far.blocks, loaded.blocks);
        assertTrue(loaded.isTerrainPopulated);
    }

    @Test
    void localLoginGivesTheOfflineUuidAndTimesOut() throws Exception {
        MinecraftServer server = new MinecraftServer(Files.createTempDirectory("world").toFile(), false);
        NetworkManager[] pair = NetworkManager.createLocalPair();
        ServerLoginHandler login = new ServerLoginHandler(server, pair[1]);
        pair[1].setHandler(login);
        pair[0].sendPacket(new PlayerInfoPacket("Alice"));
        pair[1].processReceivedPackets();
        assertEquals(LoginState.ACCEPTED, login.loginState);
        // The offline id is the name-based UUID of "OfflinePlayer:" followed by the player name.
        assertEquals(UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes()), login.gameProfile.getId());
        assertEquals("Alice", server.getPlayerList().players.get(0).getCommandSenderName());

        NetworkManager[] slow = NetworkManager.createLocalPair();
        ServerLoginHandler waiting = new ServerLoginHandler(server, slow[1]);
        // A connection that never sends a login packet stays open for 600 ticks, and the 601st
        // tick closes it.
        for (int i = 0; i < 600; i++) waiting.tick();
        assertTrue(slow[1].isChannelOpen());
        waiting.tick();
        assertFalse(slow[1].isChannelOpen());
    }

    @Test
    void packetsWriteAndReadBackEqual() throws Exception {
        ProfileValue tag = new ProfileValue();
        tag.setString("display", "Sword");
        NbtList lore = new NbtList();
        // An empty compound inside a list checks that nested tags round-trip.
        lore.add(new ProfileValue());
        tag.setTag("lore", lore);
        Element stack = new Element(276, 1, 5);
        stack.stackTagCompound = tag;
        PacketBuffer buf = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        // The null entry checks that an empty slot is written and read back as null.
        new PacketEntries(3, java.util.Arrays.asList(stack, null, new Element(1, 64, 0))).write(buf);
        new SlotData(276, 5, 1, 36, tag).write(buf);
        PacketEntries entries = new PacketEntries();
        entries.read(buf);
        SlotData slot = new SlotData();
        slot.read(buf);
        assertEquals(3, entries.getMode());
        assertArrayEquals(new Element[]{stack, null, new Element(1, 64, 0)}, entries.getEntries());
        assertEquals(tag, slot.getNbtTag());
        assertEquals(36, slot.getSlot());
        // Each packet must read exactly the bytes it wrote, or the second read would start at the
        // wrong point.
        assertEquals(0, buf.readableBytes());
    }
}
