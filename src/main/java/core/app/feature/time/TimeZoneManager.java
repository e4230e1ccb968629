/*
 * Singleton that returns the id of the JVM's default time zone, reading it again on every call
 * instead of caching it.
 */
package core.app.feature.time;

import java.util.TimeZone;

/** The user's time zone as requests send it. */
public final class TimeZoneManager {
    public static final TimeZoneManager INSTANCE = new TimeZoneManager();

    private TimeZoneManager() {
    }

    public static TimeZoneManager getInstance() {
        return INSTANCE;
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
