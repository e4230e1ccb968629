/*
 * Builds vip_entry_click with enter_from fixed to "my" and the given expire time, then sends it
 * through AppLogNewUtils.
 */
package core.app.biz.page.vip;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports a tap on the membership entry, with when the membership ends (0: none). */
public final class ProfileNavigator {
    private ProfileNavigator() {
    }

    public static void onVipEntryClick(long expireTime) {
        JSONObject params = new JSONObject();
        try {
            params.put("enter_from", "my");
            // The long is put in as given, without conversion.
            params.put("vip_expire_time", expireTime);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("vip_entry_click", params);
    }
}
