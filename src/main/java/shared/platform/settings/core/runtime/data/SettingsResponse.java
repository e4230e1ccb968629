/*
 * Holds one settings JSON object and one version token and exposes them through many aliases:
 * every JSONObject field and getter gives the json value, and every String field and getter gives
 * the token value. All fields are final and set once in the constructor, so the aliases can never
 * disagree, and any alias can be used in place of json or token.
 */
package shared.platform.settings.core.runtime.data;

import org.json.JSONObject;

/**
 * One settings update: the settings JSON (an entry a key, its value the setting's JSON) and the
 * token that names this version of it (the JSON's hash when the update names none). The readers
 * reach the two under many names; each field and method below is one of the two.
 */
public class SettingsResponse {
    public final JSONObject json;
    public final String token;
    public final JSONObject a;
    public final String body;
    public final String c;
    public final String content;
    public final JSONObject data;
    public final String etag;
    public final String extraInfo;
    public final String hash;
    public final JSONObject jsonObject;
    public final JSONObject localJson;
    public final String raw;
    public final String rawBody;
    public final String rawData;
    public final String rawJson;
    public final String rawString;
    public final String rawText;
    public final JSONObject settings;
    public final JSONObject settingsJson;
    public final String text;
    public final String version;
    public final String groupName;
    public final String rawSettings;
    public final JSONObject jsonSettings;
    public final String tag;

    public SettingsResponse(JSONObject json, String token) {
        this.json = json;
        // A given token is used as it is. Otherwise the token is the decimal hashCode of
        // json.toString(), so a json whose string hashes to -42 gets the token "-42", and a null
        // json with no token leaves it null. The parameter itself is reassigned, which is what
        // makes every String alias below receive the derived value rather than the original null.
        this.token = token = token != null ? token : (json != null ? String.valueOf(json.toString().hashCode()) : null);
        this.a = json;
        this.body = token;
        this.c = token;
        this.content = token;
        this.data = json;
        this.etag = token;
        this.extraInfo = token;
        this.hash = token;
        this.jsonObject = json;
        this.localJson = json;
        this.raw = token;
        this.rawBody = token;
        this.rawData = token;
        this.rawJson = token;
        this.rawString = token;
        this.rawText = token;
        this.settings = json;
        this.settingsJson = json;
        this.text = token;
        this.version = token;
        this.groupName = token;
        this.rawSettings = token;
        this.jsonSettings = json;
        this.tag = token;
    }

    /**
     * These six getters all return the same json reference that was passed in.
     */
    public JSONObject getAppSettings() {
        return json;
    }

    public JSONObject getData() {
        return json;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public JSONObject getSettingsJson() {
        return json;
    }

    public JSONObject json() {
        return json;
    }

    /**
     * From here on every getter returns the derived token, never the raw constructor argument.
     */
    public String getId() {
        return token;
    }

    public String getPayload() {
        return token;
    }

    public String getRaw() {
        return token;
    }

    public String getRawSettings() {
        return token;
    }

    public String getRawString() {
        return token;
    }

    public String getRawValue() {
        return token;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateToken() {
        return token;
    }

    public String getVersion() {
        return token;
    }

    public String hash() {
        return token;
    }

    public String text() {
        return token;
    }

    public String version() {
        return token;
    }
}
