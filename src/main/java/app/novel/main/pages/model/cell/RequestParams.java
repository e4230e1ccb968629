/*
 * Holds a request's scene and its own ordered copy of the extra fields. putParam adds to those
 * fields in a chain.
 */
package app.novel.main.pages.model.cell;

import java.util.LinkedHashMap;
import java.util.Map;

/** The scene and extra fields of a request for a cell's books. */
public final class RequestParams {
    public final RequestScene scene;
    public final Map<String, String> params = new LinkedHashMap<>();
    public String query;

    /** Bit 2 of mask gives the extra fields their default (none). */
    public RequestParams(RequestScene scene, Map<String, String> params, int mask) {
        this.scene = scene;
        // Example: mask 2 leaves the map empty even when params is given, and mask 0 with null
        // params also leaves it empty.
        if ((mask & 2) == 0 && params != null) {
            this.params.putAll(params);
        }
    }

    public RequestParams putParam(String key, String value) {
        // A repeated key replaces the earlier value and keeps its first position in the order.
        params.put(key, value);
        return this;
    }
}
