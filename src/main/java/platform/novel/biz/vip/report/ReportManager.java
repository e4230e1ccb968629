/*
 * Every public method starts from params(), so all four events carry enter_from and vip_end_time.
 * Show and click add is_login, click also adds the clicked content, and the pay result adds
 * success or fail. Each event is then sent through the app log.
 */
package platform.novel.biz.vip.report;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the membership page's events, each with where it was opened from and the membership's end. */
public final class ReportManager {
    private ReportManager() {
    }

    /**
     * A null enterFrom leaves enter_from out, because org.json's put with a null value removes the
     * key; a null clickedContent is left out the same way.
     */
    private static JSONObject params(String enterFrom, long vipEndTime) {
        JSONObject params = new JSONObject();
        try {
            params.put("enter_from", enterFrom);
            params.put("vip_end_time", vipEndTime);
        } catch (JSONException ignored) {
        }
        return params;
    }

    public static void reportShow(String enterFrom, long vipEndTime, boolean isLogin) {
        JSONObject params = params(enterFrom, vipEndTime);
        try {
            // is_login is sent as the number 1 or 0, not as a JSON boolean.
            params.put("is_login", isLogin ? 1 : 0);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("vip_page_show", params);
    }

    public static void reportClick(String enterFrom, long vipEndTime, boolean isLogin, String clickedContent) {
        JSONObject params = params(enterFrom, vipEndTime);
        try {
            params.put("is_login", isLogin ? 1 : 0);
            params.put("clicked_content", clickedContent);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("vip_page_click", params);
    }

    public static void reportCreateOrder(String enterFrom, long vipEndTime) {
        AppLogNewUtils.onEventV3("vip_create_order", params(enterFrom, vipEndTime));
    }

    public static void reportPayResult(String enterFrom, long vipEndTime, boolean success) {
        JSONObject params = params(enterFrom, vipEndTime);
        try {
            params.put("result", success ? "success" : "fail");
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("vip_pay_result", params);
    }
}
