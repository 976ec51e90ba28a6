// Stand-in for the game engine's JSON helpers: typed members, with a default where given, else an error naming
// the member.
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonUtils {
    public static boolean hasField(JsonObject object, String name) {
        return object != null && object.get(name) != null;
    }

    public static boolean isString(JsonElement element) {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
    }

    public static JsonObject getJsonObject(JsonElement element, String name) {
        if (element == null || !element.isJsonObject()) {
            throw new ShaderCompileException("Expected " + name + " to be a JsonObject, was " + element);
        }
        return element.getAsJsonObject();
    }

    /**
     * Each failure in these helpers throws ShaderCompileException, unlike the engine's JSON
     * helpers, which throw Gson's JsonSyntaxException.
     */
    private static JsonElement get(JsonObject object, String name) {
        if (!hasField(object, name)) {
            throw new ShaderCompileException("Missing " + name);
        }
        return object.get(name);
    }

    private static JsonElement number(JsonElement element, String name) {
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            throw new ShaderCompileException("Expected " + name + " to be a number, was " + element);
        }
        return element;
    }

    public static String getString(JsonObject object, String name) {
        JsonElement element = get(object, name);
        if (!isString(element)) {
            throw new ShaderCompileException("Expected " + name + " to be a string, was " + element);
        }
        return element.getAsString();
    }

    public static int getInt(JsonObject object, String name) {
        return number(get(object, name), name).getAsInt();
    }

    public static int getInt(JsonObject object, String name, int fallback) {
        return hasField(object, name) ? getInt(object, name) : fallback;
    }

    public static float getFloat(JsonElement element, String name) {
        return number(element, name).getAsFloat();
    }

    public static boolean getBoolean(JsonObject object, String name) {
        JsonElement element = get(object, name);
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isBoolean()) {
            throw new ShaderCompileException("Expected " + name + " to be a boolean, was " + element);
        }
        return element.getAsBoolean();
    }

    public static JsonArray getJsonArray(JsonObject object, String name) {
        JsonElement element = get(object, name);
        if (!element.isJsonArray()) {
            throw new ShaderCompileException("Expected " + name + " to be a JsonArray, was " + element);
        }
        return element.getAsJsonArray();
    }

    public static JsonArray getJsonArray(JsonObject object, String name, JsonArray fallback) {
        return hasField(object, name) ? getJsonArray(object, name) : fallback;
    }
}
