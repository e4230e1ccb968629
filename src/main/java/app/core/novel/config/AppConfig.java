/*
 * Holds the app-wide request settings. The time zone is read from the device on every call, so a
 * change of zone shows on the next read. Reading preferences are copied in and out under the
 * instance lock, so callers never share the stored list.
 */
package app.core.novel.config;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** The app's request settings: the device's time zone and the reading preferences chosen. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final List<String> readingPreferences = new ArrayList<>();
    /** Whether category names may be hyphenated whatever the experiment says (off unless set). */
    public boolean hyphenEnabled;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public synchronized List<String> getReadingPreferences() {
        return new ArrayList<>(readingPreferences);
    }

    public synchronized void setReadingPreferences(List<String> preferences) {
        // A null list leaves the preferences empty.
        readingPreferences.clear();
        if (preferences != null) {
            readingPreferences.addAll(preferences);
        }
    }
}
