/*
 * A PageRecorder subclass with one chaining helper.
 */
package app.novel.base.report;

import com.fenrivel.baselib.report.PageRecorder;

/** A copy of a page's report fields that one row adds its own fields to. */
public class Recorder extends PageRecorder {
    /** Keeps the page's tab name under the given key; returns this recorder. */
    public Recorder setTabName(String key) {
        // Copies the tab_name value under another key; when tab_name is absent nothing is put.
        Object tabName = getParam("tab_name");
        if (tabName != null) {
            put(key, tabName);
        }
        return this;
    }
}
