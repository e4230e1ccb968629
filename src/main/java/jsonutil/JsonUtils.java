/*
 * One Gson instance, shared by every call, converts both ways; a Gson instance can be used from
 * several threads.
 */
package jsonutil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** JSON to model and back through Gson; null for null or unreadable JSON. */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
