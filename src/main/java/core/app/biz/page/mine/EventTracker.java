/*
 * Sends mine_tab_click with tab_name fixed to "mine" and the caller's clicked_content; each
 * setting row passes its own word.
 */
package core.app.biz.page.mine;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the clicks of the mine page. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void reportClick(String clickedContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("tab_name", "mine");
            // A null clickedContent leaves the key out of the JSON.
            params.put("clicked_content", clickedContent);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("mine_tab_click", params);
    }
}
