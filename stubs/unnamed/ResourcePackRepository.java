// Stand-in for the game engine's metadata serializer: reads one named section ("pack" or "language") of a
// pack.mcmeta; null when the section is missing.
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ResourcePackRepository {
    @SuppressWarnings("unchecked")
    public <T> T parseMetadataSection(InputStream in, String sectionName) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement section = root.get(sectionName);
        if (section == null) {
            return null;
        }
        return (T) (sectionName.equals("language") ? new LanguageMetadataSection(section.getAsJsonObject())
                : new PackMetadataSection(section.getAsJsonObject()));
    }
}
