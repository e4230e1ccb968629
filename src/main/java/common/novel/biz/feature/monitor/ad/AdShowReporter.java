/*
 * Builds an ad_show event for EventReporter from the ad type and position, and adds ad_id and
 * source only when they are not null.
 */
package common.novel.biz.feature.monitor.ad;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports that an ad of a placement was shown. */
public final class AdShowReporter {
    public static final AdShowReporter INSTANCE = new AdShowReporter();

    private AdShowReporter() {
    }

    public static void reportShow(AdShowReporter reporter, String adId, String adType, String position, int isRewarded,
                                  String bookId, String chapterId, String groupId, String from, String scene, String source,
                                  String extra, String result, String reason, int defaultsMask) {
        EventParams params = new EventParams();
        params.put("ad_type", adType);
        params.put("position", position);
        // Optional keys are added only when present, so a missing id appears as an absent key
        // rather than a null value.
        if (adId != null) {
            params.put("ad_id", adId);
        }
        if (source != null) {
            params.put("source", source);
        }
        EventReporter.report("ad_show", params);
    }
}
