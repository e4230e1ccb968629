package app.core.base.event;

import org.json.JSONException;
import org.json.JSONObject;

/** The parameters of a reported event, sent as JSON. */
public class EventParams {
    private final JSONObject json = new JSONObject();

    public EventParams put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject toJson() {
        return json;
    }
}
