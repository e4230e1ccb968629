/*
 * One shared instance turns an ad load outcome into a single "ad_request_result" event.
 */
package shared.app.novel.ad.common.report;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Ad events for the reports. */
public final class AdReporter {
    public static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    /** One ad load's outcome: "ad_request_result" with the type, position, result and error. */
    public void reportLoadResult(String adType, String position, boolean success, String errorMsg, Object adInfo) {
        // result is 1 for success and 0 for failure; error_msg and ad_info are added only when
        // non-null, and ad_info is sent as its String.valueOf text.
        EventParams params = new EventParams()
                .put("ad_type", adType)
                .put("position", position)
                .put("result", success ? 1 : 0);
        if (errorMsg != null) {
            params.put("error_msg", errorMsg);
        }
        if (adInfo != null) {
            params.put("ad_info", String.valueOf(adInfo));
        }
        EventReporter.report("ad_request_result", params);
    }

    /** The default-argument form: the values after the error and the ad's info keep their defaults. */
    public static void reportLoadResult(AdReporter reporter, String adType, String position, boolean success, String errorMsg,
                                        Object errorCode, int networkId, Object adInfo, Object requestId, Object extra,
                                        Object trackUrl, Object cost, boolean fromCache, int defaultsMask) {
        // Only adType, position, success, errorMsg and adInfo are passed on, so the event has the
        // same keys as a direct call with those values.
        reporter.reportLoadResult(adType, position, success, errorMsg, adInfo);
    }
}
