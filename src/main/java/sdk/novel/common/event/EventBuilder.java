/*
 * A chainable put: it stores the field through LinkedHashMap and returns this instead of the
 * previous value.
 */
package sdk.novel.common.event;

import java.util.LinkedHashMap;

/** The fields of one report event, in the order they were put. */
public class EventBuilder extends LinkedHashMap<String, Object> {
    public EventBuilder put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
