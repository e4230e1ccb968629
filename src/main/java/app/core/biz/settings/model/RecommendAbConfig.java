/*
 * Gson fills enable and interval_minutes from the experiment. An absent enable stays false, and an
 * absent interval keeps 30. ExpandTracker multiplies the interval by 60000 to compare it in
 * milliseconds.
 */
package app.core.biz.settings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Experiment unlimited_similar_book_recommend_v418: whether an opened feed card offers books like
 * its own, and for how many minutes after a read the offer still comes back.
 */
public final class RecommendAbConfig {
    private boolean enable;
    @SerializedName("interval_minutes")
    private long intervalMinutes = 30;

    public boolean isEnabled() {
        return enable;
    }

    public long getIntervalMinutes() {
        return intervalMinutes;
    }
}
