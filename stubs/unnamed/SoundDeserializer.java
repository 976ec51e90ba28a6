// Stand-in for the game engine's sounds.json reader: {"category", "replace", "sounds": [name or {name, volume,
// pitch, weight, type ("file"/"event"), stream}]}.
package unnamed;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SoundDeserializer implements JsonDeserializer<SoundEntry> {
    @Override
    public SoundEntry deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        SoundEntry entry = new SoundEntry();
        entry.replace = object.has("replace") && object.get("replace").getAsBoolean();
        if (object.has("category")) {
            entry.category = SoundCategory.getCategory(object.get("category").getAsString());
        }
        for (JsonElement element : object.has("sounds") ? object.getAsJsonArray("sounds") : new com.google.gson.JsonArray()) {
            SoundDefinition sound = new SoundDefinition();
            if (element.isJsonObject()) {
                JsonObject o = element.getAsJsonObject();
                sound.name = o.get("name").getAsString();
                // Volume, pitch and weight are taken as given in this stub, unlike the game, which
                // rejects values that are not above zero.
                sound.volume = o.has("volume") ? o.get("volume").getAsFloat() : 1.0F;
                sound.pitch = o.has("pitch") ? o.get("pitch").getAsFloat() : 1.0F;
                sound.weight = o.has("weight") ? o.get("weight").getAsInt() : 1;
                sound.stream = o.has("stream") && o.get("stream").getAsBoolean();
                sound.type = o.has("type") && o.get("type").getAsString().equals("event") ? SoundDefinition.Type.SOUND_EVENT : SoundDefinition.Type.FILE;
            } else {
                sound.name = element.getAsString();
            }
            entry.sounds.add(sound);
        }
        return entry;
    }
}
