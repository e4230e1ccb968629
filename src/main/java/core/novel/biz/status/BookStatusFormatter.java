/*
 * Maps a book's creation status, last publish time and publish frequency to a report label through
 * one shared instance. The checks run in a fixed order, so the first match wins.
 */
package core.novel.biz.status;

/** The update status of a book as reports name it. */
public final class BookStatusFormatter {
    public static final BookStatusFormatter INSTANCE = new BookStatusFormatter();

    private BookStatusFormatter() {
    }

    /**
     * "0" is finished and "3" updated today; a serial book that updates every publishFrequency
     * days is "update_every_N_days". lastPublishTime (seconds) tells whether today's update is out.
     */
    public String format(String creationStatus, Long lastPublishTime, Integer publishFrequency) {
        if ("0".equals(creationStatus)) {
            return "finished";
        }
        if ("3".equals(creationStatus)) {
            return "update_today";
        }
        // Compares whole seconds. With now at 100000 and lastPublishTime at 20000 the gap is
        // 80000, which is under 86400, so the book counts as updated today.
        if (lastPublishTime != null && System.currentTimeMillis() / 1000 - lastPublishTime < 24 * 3600) {
            return "update_today";
        }
        // A zero, negative or missing frequency falls through to serial.
        if (publishFrequency != null && publishFrequency > 0) {
            return "update_every_" + publishFrequency + "_days";
        }
        return "serial";
    }
}
