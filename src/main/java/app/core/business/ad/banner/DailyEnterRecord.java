/*
 * An immutable pair of an enter timestamp in milliseconds and a count. It has getters, a copy
 * helper driven by a bit mask, and a readable toString.
 */
package app.core.business.ad.banner;

/** How often the bookshelf was entered on the day of the timestamp. */
public final class DailyEnterRecord {
    private final long timestamp;
    private final int count;

    public DailyEnterRecord(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    /** A copy with new values; each set bit of the mask (0 timestamp, 1 count) keeps the record's own. */
    public static DailyEnterRecord copy$default(DailyEnterRecord record, long timestamp, int count, int keepMask) {
        // With keepMask 2 the count is kept and the new timestamp is taken; 3 keeps both, and 0
        // takes both new values.
        return new DailyEnterRecord((keepMask & 1) != 0 ? record.timestamp : timestamp, (keepMask & 2) != 0 ? record.count : count);
    }

    @Override
    public String toString() {
        return "DailyEnterRecord(timestamp=" + timestamp + ", count=" + count + ")";
    }
}
