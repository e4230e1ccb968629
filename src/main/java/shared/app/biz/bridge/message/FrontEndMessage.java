/*
 * Holds the event name and data that Gson writes under "event" and "data" for the web page.
 */
package shared.app.biz.bridge.message;

import com.google.gson.annotations.SerializedName;

/** A message from the app to the web page's front end: an event name and its data. */
public class FrontEndMessage {
    @SerializedName("event")
    public final String event;
    @SerializedName("data")
    public final Object data;

    /**
     * The Kotlin default-argument form: each set bit of defaults leaves that argument at its default
     * (bit 2: no data).
     */
    public FrontEndMessage(String event, Object data, int defaults) {
        this.event = event;
        // Example: defaults 2 makes data null whatever was passed, defaults 0 keeps it, and other
        // bits are ignored.
        this.data = (defaults & 2) != 0 ? null : data;
    }
}
