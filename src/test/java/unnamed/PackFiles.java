/*
 * Helpers that build resource packs for tests in the client's resourcepacks folder and make them
 * active. `folder` and `zip` take alternating path and content strings. `select` reloads the
 * repository, gathers entries whose pack name matches each name in argument order, sets them as
 * the selection and reloads resources. Called with no names, it selects nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes resource packs (folders or zips of path/content pairs) into the test host's resourcepacks folder and
 * selects them, bottom to top.
 */
class PackFiles {
    /**
     * Even indexes hold paths relative to the pack folder, and the next index holds that file's
     * text. Parent folders are created as needed, and an existing file is overwritten.
     */
    static File folder(String name, String... pathsAndContents) throws Exception {
        File dir = new File(TestClient.start().fileResourcepacks, name);
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            File file = new File(dir, pathsAndContents[i]);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), pathsAndContents[i + 1]);
        }
        return dir;
    }

    /**
     * Builds the zip in memory. Closing the ZipOutputStream at the end of the try block writes the
     * archive's directory before the bytes are taken.
     */
    static byte[] zipBytes(String... pathsAndContents) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < pathsAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry(pathsAndContents[i]));
                zip.write(pathsAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    static void zip(String name, String... pathsAndContents) throws Exception {
        // The file is created under exactly the given name.
        try (FileOutputStream out = new FileOutputStream(new File(TestClient.start().fileResourcepacks, name))) {
            out.write(zipBytes(pathsAndContents));
        }
    }

    static String mcmeta(String description) {
        // A pack.mcmeta body with pack_format 1 and the given description inserted as is.
        return "{\"pack\":{\"pack_format\":1,\"description\":\"" + description + "\"}}";
    }

    static void select(String... names) throws Exception {
        Minecraft mc = TestClient.start();
        ResourcePackRepository2 repository = mc.getResourcePackRepository();
        repository.reloadEntries();
        List<Object> chosen = new ArrayList<>();
        // The outer loop keeps the order of the names given. A name with no entry adds nothing,
        // and every entry that matches a name is added.
        for (String name : names) {
            for (Object entry : repository.getEntries()) {
                if (((ResourcePackEntry) entry).getPackName().equals(name)) {
                    chosen.add(entry);
                }
            }
        }
        repository.setSelectedEntries(chosen);
        // Reloads resources so the new selection takes effect.
        mc.refreshResources();
    }
}
