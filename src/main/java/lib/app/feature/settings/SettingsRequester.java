/*
 * Fetches the app's settings from the settings endpoint and turns the answer into SettingsData.
 */
package lib.app.feature.settings;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import lib.core.network.ServiceFactory;
import lib.core.network.annotation.HttpRoute;
import lib.sdk.settings.core.config.data.SettingsData;

/** Asks the settings server for the app's settings; the settings config holds it. */
public class SettingsRequester {
    public final Application application;

    public SettingsRequester(Application application) {
        this.application = application;
    }

    /** The app's settings as the server answers them (a key each); throws when they can't be had. */
    public SettingsData request() throws IOException {
        // The network service factory builds the Api proxy and makes the request on the calling
        // thread.
        Answer answer = ServiceFactory.create(Api.class).settings();
        // A missing answer, a nonzero code, missing data or missing settings all count as failure,
        // so callers only handle an IOException.
        if (answer == null || answer.code != 0 || answer.data == null || answer.data.settings == null) {
            throw new IOException("no settings in the answer");
        }
        try {
            // Converts the Gson object into an org.json object by going through its JSON text.
            return new SettingsData(new JSONObject(answer.data.settings.toString()), null);
        } catch (JSONException e) {
            // A parse failure is wrapped in an IOException, so callers see only one kind of
            // failure.
            throw new IOException(e);
        }
    }

    interface Api {
        @HttpRoute("$GET /i18n_novel/settings/v1/")
        Answer settings() throws IOException;
    }

    /**
     * The server replies with a code and data; 0 means success.
     */
    static final class Answer {
        @SerializedName("code")
        int code;
        @SerializedName("data")
        Data data;
    }

    static final class Data {
        @SerializedName("settings")
        JsonObject settings;
    }
}
