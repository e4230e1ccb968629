/*
 * Small stateless static helpers for the cold start pages.
 */
package shared.toolkit.android.common.core.ext;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import shared.novel.base.report.ReportParams;

/** Helpers of the cold start pages: sizes, the page's report fields, empty lists. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Without a context a density of 1 is assumed, so 16 dp gives 16 px; at density 3 it gives
        // 48.
        return context == null ? Math.round(dp) : Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The report fields the activity was opened with ("enter_from"), or null. */
    public static ReportParams getReportParams(Activity activity) {
        Serializable value = activity != null ? activity.getIntent().getSerializableExtra("enter_from") : null;
        if (value instanceof ReportParams) {
            return (ReportParams) value;
        }
        // A plain map is copied into the extras of a new ReportParams. Entries whose value is not
        // Serializable are skipped, and keys become text through String.valueOf, so a null key
        // becomes "null".
        if (value instanceof Map) {
            ReportParams params = new ReportParams();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() instanceof Serializable) {
                    params.extras.put(String.valueOf(entry.getKey()), (Serializable) entry.getValue());
                }
            }
            return params;
        }
        // Also null when there is no activity, no extra, or an extra of any other type.
        return null;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
