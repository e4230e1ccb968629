/*
 * Sends one ad_status event per call, with the status given as its enum name.
 */
package shared.lib.biz.ad.track.status;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports the step an ad placement reached ("ad_status"). */
public final class AdStatusReporter {
    private AdStatusReporter() {
    }

    public static void report(String adType, AdStatus status, String extra) {
        EventParams params = new EventParams();
        params.put("ad_type", adType);
        params.put("status", status.name());
        // A null extra leaves the key out rather than sending an empty value.
        if (extra != null) {
            params.put("extra", extra);
        }
        EventReporter.report("ad_status", params);
    }
}
