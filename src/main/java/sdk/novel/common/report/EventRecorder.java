/*
 * Keeps the map it is given as a final public field, so it and the caller's map are the same
 * object.
 */
package sdk.novel.common.report;

import java.io.Serializable;
import java.util.Map;

/** The report fields a page was opened with. */
public class EventRecorder {
    public final Map<String, Serializable> extras;

    public EventRecorder(Map<String, Serializable> extras) {
        this.extras = extras;
    }
}
