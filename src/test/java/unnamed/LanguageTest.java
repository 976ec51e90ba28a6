/*
 * Checks language handling: how pack metadata builds the list of languages, which translation wins
 * once a language is chosen, how the collator follows that language, and that key bindings and
 * screens have English text. PackFiles writes packs to folders, and the AfterEach hook sets
 * English and calls PackFiles.select() with no names after every test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LanguageTest {
    /**
     * One language entry as JSON, reused by the first pack and the Swedish pack.
     */
    private static final String SV = "\"sv_SE\":{\"name\":\"Svenska\",\"region\":\"Sverige\",\"bidirectional\":false}";

    @AfterEach
    void restore() throws Exception {
        Minecraft mc = TestClient.start();
        mc.getLanguageManager().setLanguage(new Language("en_US", "US", "English", false));
        PackFiles.select();
    }

    @Test
    void languageSectionsAreCollectedFirstPackWins() throws Exception {
        File first = PackFiles.folder("LangFirst", "pack.mcmeta", "{\"language\":{" + SV + "}}");
        File second = PackFiles.folder("LangSecond", "pack.mcmeta", "{\"language\":{\"sv_SE\":{\"name\":\"Other\",\"region\":\"X\"},"
                + "\"he_IL\":{\"name\":\"Hebrew\",\"region\":\"Israel\",\"bidirectional\":true}}}");
        // A pack whose language section is a number must be skipped rather than fail the load.
        File broken = PackFiles.folder("LangBroken", "pack.mcmeta", "{\"language\": 5}");
        LanguageManager manager = new LanguageManager(new ResourcePackRepository(), "sv_SE");
        // Packs are read in list order and the first to name a code keeps it, so sv_SE reads
        // "Svenska" and the second pack's entry is ignored.
        manager.loadLanguageMetadata(List.of(new FolderResourcePack(broken), new FolderResourcePack(first), new FolderResourcePack(second), new DefaultResourcePack()));
        assertEquals("Svenska (Sverige)", manager.getCurrentLanguage().toString());
        // sv_SE and he_IL plus one more from the default pack make three; the duplicate sv_SE
        // counts once.
        assertEquals(3, manager.getAllLanguages().size());
        manager.setLanguage(new Language("he_IL", "", "", false));
        // Bidirectionality comes from the loaded metadata for he_IL, not from the false passed in.
        assertTrue(manager.isCurrentLanguageBidirectional());
        manager.setLanguage(new Language("xx_XX", "", "", false));
        // An unknown code falls back to en_US.
        assertEquals("en_US", manager.getCurrentLanguage().getCode());
    }

    @Test
    void theChosenLanguageTranslatesOverEnglishAndTheCollatorFollows() throws Exception {
        Minecraft mc = TestClient.start();
        PackFiles.folder("LangSwedish", "pack.mcmeta", "{\"language\":{" + SV + "}}",
                "assets/minecraft/lang/sv_SE.lang", "# comment\ngreeting=Hej %s\n",
                "assets/minecraft/lang/en_US.lang", "greeting=Hello %s\nfarewell=Bye\n");
        PackFiles.select("LangSwedish");
        // With English still current, the pack's en_US file supplies the greeting.
        assertEquals("Hello Ann", I18n.format("greeting", "Ann"));
        // The English collator sorts ä before z; under Swedish it sorts after.
        assertTrue(CollatorFactory.getCollator().compare("\u00e4", "z") < 0);
        mc.getLanguageManager().setLanguage(new Language("sv_SE", "", "", false));
        // Resources reload so that the Swedish file is read.
        mc.refreshResources();
        assertEquals("Hej Ann", I18n.format("greeting", "Ann"));
        // Keys missing in Swedish fall back to English, including the game's own gui.done, and a
        // key found nowhere comes back unchanged.
        assertEquals("Bye", I18n.format("farewell"));
        assertEquals("Done", I18n.format("gui.done"));
        assertEquals("no.such.key", I18n.format("no.such.key"));
        assertTrue(CollatorFactory.getCollator().compare("\u00e4", "z") > 0);
    }

    @Test
    void keyBindingsScreensAndTheBookReadInEnglish() throws Exception {
        Minecraft mc = TestClient.start();
        for (KeyBinding2 binding : mc.gameSettings.keyBindings) {
            // Every description and category has a translation, so format returns something other
            // than the key.
            assertNotEquals(binding.getKeyDescription(), I18n.format(binding.getKeyDescription()));
            assertNotEquals(binding.getCategory(), I18n.format(binding.getCategory()));
        }
        MinimapControlsScreen minimap = new MinimapControlsScreen(null, mc);
        mc.displayGuiScreen(minimap);
        assertEquals("Minimap Controls", minimap.title);
        mc.displayGuiScreen(null);
        assertEquals("Page 2 of 3", I18n.format("book.pageIndicator", 2, 3));
    }
}
