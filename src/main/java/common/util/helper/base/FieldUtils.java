/*
 * Formats a string over a cut-down argument array, and sends a click report as a JSON event.
 */
package common.util.helper.base;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/** Small helpers that the compiled code calls in place of inlined Kotlin. */
public final class FieldUtils {
    private FieldUtils() {
    }

    /** String.format(format, *args) with the first count arguments; desc names the source call. */
    public static String format(Object[] args, int count, String format, String desc) {
        // Arrays.copyOf keeps the first count arguments, and pads with nulls when count exceeds
        // args.length.
        return String.format(format, Arrays.copyOf(args, count));
    }

    /** Reports a click on a piece of content from the page it sits on. */
    public static void reportClickEvent(String content, String event, String contentKey, String contentValue, String page) {
        JSONObject params = new JSONObject();
        try {
            // contentKey is put first, so a contentKey of "content" or "page" is overwritten
            // below. A JSONException skips the later puts, but the event is still sent.
            params.put(contentKey, contentValue);
            params.put("content", content);
            params.put("page", page);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3(event, params);
    }
}
