/*
 * Holds a map that starts empty and whose values must be Serializable, so the whole object can be
 * serialized along with the page.
 */
package shared.novel.base.report;

import java.io.Serializable;
import java.util.HashMap;

/** The report fields a page was opened with and hands on. */
public class ReportParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public final HashMap<String, Serializable> extras = new HashMap<>();
}
