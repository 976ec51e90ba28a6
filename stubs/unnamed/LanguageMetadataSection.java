// Stand-in for the game engine's "language" section of a pack.mcmeta: code -> {name, region, bidirectional}.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LanguageMetadataSection {
    private final Collection<Language> languages = new ArrayList<>();

    public LanguageMetadataSection(JsonObject section) {
        for (Map.Entry<String, JsonElement> entry : section.entrySet()) {
            JsonObject language = entry.getValue().getAsJsonObject();
            JsonElement bidi = language.get("bidirectional");
            // Unlike the engine's parser, nothing here rejects empty, over-long or duplicate
            // entries.
            languages.add(new Language(entry.getKey(), language.get("region").getAsString(), language.get("name").getAsString(), bidi != null && bidi.getAsBoolean()));
        }
    }

    public Collection<Language> getLanguages() {
        return languages;
    }
}
