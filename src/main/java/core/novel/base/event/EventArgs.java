/*
 * An insertion-ordered parameter map whose putAll accepts null and then leaves the map unchanged,
 * which spares callers a null check.
 */
package core.novel.base.event;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of a reported event; putAll of null adds nothing. */
public final class EventArgs extends LinkedHashMap<String, Object> {
    @Override
    public void putAll(Map<? extends String, ?> map) {
        if (map != null) {
            super.putAll(map);
        }
    }
}
