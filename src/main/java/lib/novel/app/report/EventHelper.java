/*
 * Sends the enter_tab event with the tab name and how the tab was entered, building the params
 * with EventParams and handing them to EventReporter.
 */
package lib.novel.app.report;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Page-level report events. */
public final class EventHelper {
    private EventHelper() {
    }

    public static void reportEnterTab(String tabName, String enterType) {
        EventReporter.onEvent("enter_tab", new EventParams().put("tab_name", tabName).put("enter_type", enterType));
    }
}
