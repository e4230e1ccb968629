/*
 * A SettingsResponse of JSON and token that SettingsManager.updateSettings saves and passes to
 * readers and listeners.
 */
package lib.sdk.settings.core.config.data;

import org.json.JSONObject;

import shared.platform.settings.core.runtime.data.SettingsResponse;

/** A settings update as the framework hands it on to the readers and the update listeners. */
public class SettingsData extends SettingsResponse {
    public SettingsData(JSONObject json, String token) {
        super(json, token);
    }

    @Override
    public String toString() {
        // Shows the token and the count of top-level keys, never values: {"a":1,"b":{}} with token
        // t prints SettingsData{token=t, keys=2}, and a null JSON counts 0.
        return "SettingsData{token=" + token + ", keys=" + (json != null ? json.length() : 0) + "}";
    }
}
