package h.q.d.b0;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

/** Gson's stream helpers under their compiled names. */
public final class c {
    private c() {
    }

    /** Reads the next JSON value of the reader as a tree. */
    public static JsonElement V1(JsonReader reader) {
        return JsonParser.parseReader(reader);
    }
}
