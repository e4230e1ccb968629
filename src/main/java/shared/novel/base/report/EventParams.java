/*
 * Holds a mutable, unsynchronized map from names to values that starts empty.
 */
package shared.novel.base.report;

import java.util.HashMap;
import java.util.Map;

/** The parameters a page was opened with. */
public final class EventParams {
    public final Map<String, Object> params = new HashMap<>();
}
