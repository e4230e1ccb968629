// Part of the API server stand-in (stubs/backend): the data of the run and the list operations
// that routes compute their answers with (filter, match, sort, page).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Store {
    /** The whole data file; routes may change it (e.g. add a posted comment). */
    public final JsonObject root;

    public Store(JsonObject root) {
        this.root = root;
    }

    /** The objects of a top-level list of the data ("books", "comments" ...), live; empty when absent. */
    public List<JsonObject> list(String name) {
        List<JsonObject> result = new ArrayList<>();
        JsonElement array = root.get(name);
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    /** Appends an object to a top-level list, creating the list. */
    public void add(String name, JsonObject item) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        root.getAsJsonArray(name).add(item);
    }

    /** The first object of the list whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        List<JsonObject> found = where(list(name), field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The objects whose field equals the value (a list field matches when it holds the value). */
    public static List<JsonObject> where(List<JsonObject> items, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            JsonElement element = item.get(field);
            if (element == null || element.isJsonNull()) {
                continue;
            }
            if (element.isJsonArray()) {
                for (JsonElement each : element.getAsJsonArray()) {
                    if (each.isJsonPrimitive() && each.getAsString().equals(value)) {
                        result.add(item);
                        break;
                    }
                }
            } else if (element.isJsonPrimitive() && element.getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The objects matching every field = value pair of the filter. */
    public static List<JsonObject> where(List<JsonObject> items, JsonObject filter) {
        List<JsonObject> result = items;
        if (filter != null) {
            for (Map.Entry<String, JsonElement> entry : filter.entrySet()) {
                result = where(result, entry.getKey(), entry.getValue().getAsString());
            }
        }
        return result;
    }

    /** The objects one of whose fields contains the query, ignoring case. */
    public static List<JsonObject> search(List<JsonObject> items, String query, String... fields) {
        String needle = query.toLowerCase(Locale.ROOT);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            for (String field : fields) {
                String value = text(item, field);
                if (value != null && value.toLowerCase(Locale.ROOT).contains(needle)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    /** A sorted copy: by number when both values are numbers, else by text; absent values last. */
    public static List<JsonObject> sortBy(List<JsonObject> items, String field, boolean descending) {
        List<JsonObject> result = new ArrayList<>(items);
        result.sort((a, b) -> {
            String x = text(a, field);
            String y = text(b, field);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : 1) : -1;
            }
            return descending ? compare(y, x) : compare(x, y);
        });
        return result;
    }

    private static int compare(String x, String y) {
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    /** The items from offset on, at most limit of them (limit <= 0: all the rest). */
    public static List<JsonObject> page(List<JsonObject> items, long offset, long limit) {
        int from = (int) Math.max(0, Math.min(offset, items.size()));
        int to = limit <= 0 ? items.size() : (int) Math.min(items.size(), from + limit);
        return new ArrayList<>(items.subList(from, to));
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }
}
