// Part of the API server stand-in (stubs/backend): one request as a route sees it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    /** Query parameters (a GET's fields). */
    public final Map<String, String> query;
    /** The JSON body (a POST's fields); empty for a GET. */
    public final JsonObject body;
    public final Map<String, List<String>> headers;

    Request(String method, String path, Map<String, String> query, JsonObject body, Map<String, List<String>> headers) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = headers;
    }

    /** A field from the query or the body, as text; null when absent. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public long number(String name, long fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A required field; its absence answers 400. */
    public String require(String name) throws BackendServer.HttpError {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new BackendServer.HttpError(400, "missing " + name);
        }
        return value;
    }
}
