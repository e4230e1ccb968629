/*
 * Holds the bookshelf banner's show rule, which compares today's stored visit count with the
 * model's threshold.
 */
package app.core.business.ad.banner;

import android.content.Context;

import app.core.business.settings.model.BookShelfBannerAdModel;

/** When the bookshelf banner may show. */
final class ShelfBannerRules {
    private ShelfBannerRules() {
    }

    /** True once today's bookshelf visits reach the configured visit to show from. */
    static boolean enteredEnoughToday(Context context, BookShelfBannerAdModel model) {
        DailyEnterRecord record = BookShelfBannerCache.getDailyEnterRecord(context);
        // A missing record, or one stamped on another day, counts as 0. For example, a threshold
        // of 2 first passes on the second visit of the day, while a threshold of 0 passes even
        // with no record.
        int todayCount = record != null && BookShelfBannerCache.isToday(record.getTimestamp()) ? record.getCount() : 0;
        return todayCount >= model.getShowFromDailyEnter();
    }
}
