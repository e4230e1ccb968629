/*
 * Keeps named serializable values in insertion order; put returns this so calls chain, and a
 * repeated key overwrites its earlier value.
 */
package lib.novel.base.report;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Report parameters handed on to the next page. */
public final class ReportArgs implements Serializable {
    public final Map<String, Serializable> extras = new LinkedHashMap<>();

    public ReportArgs put(String key, Serializable value) {
        extras.put(key, value);
        return this;
    }
}
