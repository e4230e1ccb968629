/*
 * Builds EventParams for ad request and ad click events and hands them to EventReporter under the
 * names ad_request and ad_click. Both methods are static and take the singleton as their first
 * argument. Each event always carries the ad type and position, plus a few optional values; an
 * optional value that is null leaves its key out of the event.
 */
package common.novel.biz.feature.monitor.ad;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports ad requests and clicks of a placement. */
public final class AdReporter {
    public static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    /** An ad was asked for; the last argument is the caller's mask of omitted ones. */
    public static void reportRequest(AdReporter reporter, String adType, String position, String bookId, String chapterId,
                                     String groupId, String source, String extra, Integer lockLimit, Integer unlockNum,
                                     String from, String scene, int defaultsMask) {
        EventParams params = new EventParams();
        params.put("ad_type", adType);
        params.put("position", position);
        // lock_limit and unlock_num are boxed so that null can mean "absent": the key is then
        // omitted instead of being written as 0.
        if (lockLimit != null) {
            params.put("lock_limit", lockLimit);
        }
        if (unlockNum != null) {
            params.put("unlock_num", unlockNum);
        }
        EventReporter.report("ad_request", params);
    }

    /** A shown ad was clicked. */
    public static void reportClick(AdReporter reporter, String adType, String position, String bookId, String chapterId,
                                   String groupId, String source, String extra, String from, String adn, int isRewarded,
                                   String scene, String result, String reason, int defaultsMask) {
        EventParams params = new EventParams();
        params.put("ad_type", adType);
        params.put("position", position);
        // A null adn leaves the key out, so the click event then carries only the type and
        // position.
        if (adn != null) {
            params.put("adn", adn);
        }
        EventReporter.report("ad_click", params);
    }
}
