/*
 * A chainable, Serializable map of report values, for example new ReportParams().put("a",
 * 1).put("b", "x").
 */
package shared.core.base.report;

import java.io.Serializable;
import java.util.HashMap;

/** Report parameters handed to the page a series opens in. */
public final class ReportParams implements Serializable {
    public final HashMap<String, Serializable> params = new HashMap<>();

    public ReportParams put(String key, Serializable value) {
        params.put(key, value);
        return this;
    }
}
