/*
 * An immutable configuration value that RewardAdDialog reads. Frequency is a nested value in
 * seconds, and the reading interval is also in seconds; the dialog converts both to milliseconds
 * before comparing.
 */
package lib.novel.business.ad.config;

/**
 * An ad of the reader as configured: its ad unit (none: no ad), the book it is limited to, how
 * often it may be offered, the scene and position it reports, and the reading time (seconds)
 * before it is offered.
 */
public class AdReaderConfig {
    public final String adId;
    public final String bookId;
    public final Frequency frequency;
    public final String scene;
    public final String position;
    public final long intervalSeconds;

    public AdReaderConfig(String adId, String bookId, Frequency frequency, String scene, String position, long intervalSeconds) {
        this.adId = adId;
        this.bookId = bookId;
        this.frequency = frequency;
        this.scene = scene;
        this.position = position;
        this.intervalSeconds = intervalSeconds;
    }

    /** At most one offer in this many seconds. */
    public static class Frequency {
        /**
         * For example, 3600 allows one offer per hour, counted from the stored dismissal time.
         */
        public final long seconds;

        public Frequency(long seconds) {
            this.seconds = seconds;
        }
    }

    @Override
    public String toString() {
        // Requires a non-null frequency, because a null one makes this throw NullPointerException
        // when printed.
        return "AdReaderConfig(adId=" + adId + ", bookId=" + bookId + ", frequency=" + frequency.seconds
                + ", scene=" + scene + ", position=" + position + ", interval=" + intervalSeconds + ")";
    }
}
