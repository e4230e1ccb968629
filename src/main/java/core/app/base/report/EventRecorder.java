/*
 * Exposes the inherited params map under the name extraParams.
 */
package core.app.base.report;

import com.fenrivel.baselib.report.PageRecorder;

import java.io.Serializable;
import java.util.HashMap;

/** The report fields of a page, under the names the comment pages read them by. */
public class EventRecorder extends PageRecorder {
    private static final long serialVersionUID = 1L;

    /**
     * This is the same object params referred to at construction, so puts through either name land
     * in one map.
     */
    public final HashMap<String, Serializable> extraParams = params;
}
