/*
 * Gson fills adConfig from the "ad_config" key of the experiment's JSON; when that key is absent
 * the field stays null, and the getter returns it as it is.
 */
package shared.app.biz.settings.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** The treasure box's part of the experiment value "score_task": its reward ad setup. */
public final class ScoreTaskABModel {
    /** Handed to the ad SDK as it is. */
    @SerializedName("ad_config")
    public JsonObject adConfig;

    public JsonObject getAdConfig() {
        return adConfig;
    }
}
