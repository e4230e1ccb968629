package core.app.base.report;

import java.util.HashMap;

/** The parameters an event is reported with, and that a page hands to the page it opens. */
public class EventParams extends HashMap<String, Object> {
}
