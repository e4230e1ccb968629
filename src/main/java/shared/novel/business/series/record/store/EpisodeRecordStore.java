/*
 * Records each finished episode as a boolean preference entry with one key per series and episode.
 * A null series id never reads as true and is never written.
 */
package shared.novel.business.series.record.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** Which episodes of which series the user has watched to the end, kept across runs. */
public final class EpisodeRecordStore {
    public static final EpisodeRecordStore INSTANCE = new EpisodeRecordStore();
    private static final String PREFS = "series_episode_record";

    private EpisodeRecordStore() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(String seriesId, int episodeIndex) {
        // For example series "s1" with episode 3 gives the key "s1#3".
        return seriesId + "#" + episodeIndex;
    }

    public boolean isCompleted(String seriesId, int episodeIndex) {
        return seriesId != null && prefs().getBoolean(key(seriesId, episodeIndex), false);
    }

    public void markCompleted(String seriesId, int episodeIndex) {
        if (seriesId != null) {
            // apply writes to disk asynchronously, but isCompleted sees the true value at once.
            prefs().edit().putBoolean(key(seriesId, episodeIndex), true).apply();
        }
    }
}
