// Stand-in for the game engine's "pack" section of a pack.mcmeta: the description (plain text or a text object).
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PackMetadataSection {
    private final Text description;

    public PackMetadataSection(JsonObject section) {
        JsonElement element = section.get("description");
        this.description = new Text(element.isJsonObject() ? element.getAsJsonObject().get("text").getAsString() : element.getAsString());
    }

    public Text getPackDescription() {
        return description;
    }

    public static class Text {
        private final String text;

        Text(String text) {
            this.text = text;
        }

        public String getFormattedText() {
            return text;
        }
    }
}
