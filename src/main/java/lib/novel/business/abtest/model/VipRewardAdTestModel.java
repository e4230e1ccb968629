/*
 * A Gson-mapped experiment model with five read-only fields. Two JSON keys are renamed by
 * annotation, and the other fields use their own names. The second constructor resolves defaults
 * from a bit mask, then delegates to the main constructor.
 */
package lib.novel.business.abtest.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "vip_reward_ad_test" experiment of the reader's exit ad: the book it is limited to (none:
 * every book), the scene and position it reports, whether it is on, and how long the reader must
 * have been read (milliseconds) before it is offered.
 */
public class VipRewardAdTestModel {
    /**
     * Read from the JSON key book_id; scene, position and enable keep their field names as keys.
     */
    @SerializedName("book_id")
    private final String bookId;
    private final String scene;
    private final String position;
    private final boolean enable;
    /**
     * Read from the JSON key interval_millis.
     */
    @SerializedName("interval_millis")
    private final long intervalMillis;

    public VipRewardAdTestModel(String bookId, String scene, String position, boolean enable, long intervalMillis) {
        this.bookId = bookId;
        this.scene = scene;
        this.position = position;
        this.enable = enable;
        this.intervalMillis = intervalMillis;
    }

    /** Kotlin default-argument form: each set bit of the mask (1 .. 16) keeps that field's default. */
    public VipRewardAdTestModel(String bookId, String scene, String position, boolean enable, long intervalMillis, int mask) {
        // Bit 1 defaults the book, 2 the scene, 4 the position, 8 enable and 16 the interval. The
        // defaults are null, false and 0. For example, mask 24 (8 | 16) yields enable false and
        // interval 0, while the three strings passed are kept.
        this((mask & 1) != 0 ? null : bookId, (mask & 2) != 0 ? null : scene, (mask & 4) != 0 ? null : position,
                (mask & 8) == 0 && enable, (mask & 16) != 0 ? 0 : intervalMillis);
    }

    public String getBookId() {
        return bookId;
    }

    public String getScene() {
        return scene;
    }

    public String getPosition() {
        return position;
    }

    public boolean getEnable() {
        return enable;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    @Override
    public String toString() {
        return "VipRewardAdTestModel(bookId=" + bookId + ", scene=" + scene + ", position=" + position
                + ", enable=" + enable + ", intervalMillis=" + intervalMillis + ")";
    }
}
