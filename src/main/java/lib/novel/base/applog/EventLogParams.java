/*
 * data and the params are one object, so a put through either shows in both.
 */
package lib.novel.base.applog;

import java.util.Map;

/** The fields of a report event; data is the same map, as the reports read it. */
public class EventLogParams extends lib.novel.base.event.EventParams {
    public final Map<String, Object> data = this;
}
