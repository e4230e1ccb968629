/*
 * Immutable set of five flags, each settable only through a constructor. The masked constructor
 * clears every flag whose bit is set and keeps the rest as passed.
 */
package lib.novel.biz.config.model.viewfountain;

/** The pre-built views settings: the switch and which pages take part. */
public final class ViewFountainSettings {
    private final boolean enabled;
    private final boolean bookMall;
    private final boolean bookDetail;
    private final boolean reader;
    private final boolean preloadOnLaunch;

    public ViewFountainSettings(boolean enabled, boolean bookMall, boolean bookDetail, boolean reader, boolean preloadOnLaunch) {
        this.enabled = enabled;
        this.bookMall = bookMall;
        this.bookDetail = bookDetail;
        this.reader = reader;
        this.preloadOnLaunch = preloadOnLaunch;
    }

    /** Kotlin default-argument form: each mask bit defaults its flag to false. */
    public ViewFountainSettings(boolean enabled, boolean bookMall, boolean bookDetail, boolean reader, boolean preloadOnLaunch, int mask) {
        // The bits map in order: 1 enabled, 2 bookMall, 4 bookDetail, 8 reader, 16
        // preloadOnLaunch. Example: mask 5 clears enabled and bookDetail, and mask 31 clears all
        // five.
        this((mask & 1) == 0 && enabled, (mask & 2) == 0 && bookMall, (mask & 4) == 0 && bookDetail, (mask & 8) == 0 && reader,
                (mask & 16) == 0 && preloadOnLaunch);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBookMall() {
        return bookMall;
    }
}
