/*
 * Static registry holding one flag per tab. Both methods lock the class, so a setter and a reader
 * on different threads agree.
 */
package lib.novel.app.feature.task;

import java.util.EnumMap;
import java.util.Map;

/** Whether the task page of a tab has told that it is ready to be used. */
public final class TabReadyState {
    private static final Map<TabType, Boolean> READY = new EnumMap<>(TabType.class);

    private TabReadyState() {
    }

    public static synchronized void setReady(TabType tabType, boolean ready) {
        READY.put(tabType, ready);
    }

    public static synchronized boolean isReady(TabType tabType) {
        // A tab that was never set reads as not ready; Boolean.TRUE.equals avoids unboxing a
        // missing null.
        return Boolean.TRUE.equals(READY.get(tabType));
    }
}
