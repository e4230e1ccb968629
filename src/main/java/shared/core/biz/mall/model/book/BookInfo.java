/*
 * Turns the server's book record into the mall's mutable book model. The second constructor copies
 * the record's fields, parses numeric strings leniently, and fills both its own names and the
 * names the base class and search rows read. Display state such as dislike, pinning, read lookup
 * and refresh lives in plain public fields that the views set and read. Small checks derive
 * answers from the stored strings, such as offline status, comic type and labels.
 */
package shared.core.biz.mall.model.book;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.List;

import app.core.novel.bookmall.model.book.BookBase;

/** A book as the mall shows it, made from the server's book info. */
public class BookInfo extends BookBase {
    /**
     * getId and getBookId both return this.
     */
    public String bookId;
    public String bookName;
    public String author;
    public String coverUrl;
    public String bookAbstract;
    public String score;
    public String creationStatus;
    public String readCount;
    public String chapterId;
    public String seriesId;
    public String recommendInfo;
    public String category;
    /** The number of the last chapter (episode) out. */
    public String maxChapterId;
    /**
     * Parsed from the server's genre text; 0 when absent or not a number.
     */
    public int genre;
    /**
     * Parsed from the serial count text; 0 when absent or not a number.
     */
    public int serialCount;
    /** The book's labels, comma separated (e.g. "Romance,CEO"). */
    public String tags;
    /** The line under the title; the update status when the server gives one. */
    public String subInfo;
    public String updateStatus;
    /** The shelf status of the book (e.g. off shelf, deleted), as the server gives it. */
    public String status;
    /** The cell the book is shown in. */
    public app.core.novel.bookmall.model.cell.BookMallData ownerCell;
    /** A custom cover of the cell replaces the book's own. */
    public boolean useCustomCover;
    public String customCover;
    /** The text the cover shows in its corner. */
    public String coverExtra;
    /** Set when the book changed and its row should be bound again on the next event. */
    public boolean pendingRefresh;
    public boolean tagShown;
    /**
     * Set through either setDisliked or markDisliked.
     */
    public boolean disliked;
    public boolean trending;
    /** Taps on the book do nothing while it is set. */
    public boolean clickDisabled;
    /** A book pinned by the operators; it cannot be disliked away. */
    public boolean isPinned;
    /** Set once the read record of this book was looked up; hasRead is its answer. */
    public boolean isHandled;
    public boolean hasRead;
    /** Whether the book's update status label is shown on its cover. */
    public boolean statusShown;
    /**
     * The record this book was made from. It is null for books made with the no-argument
     * constructor.
     */
    public final ApiBookInfo source;

    public BookInfo() {
        // All other fields keep their defaults, so strings are null and numbers are 0.
        this.source = null;
    }

    public BookInfo(ApiBookInfo info) {
        this.source = info;
        // info must not be null, because every field is read from it directly.
        this.bookId = info.id;
        this.bookName = info.name;
        this.author = info.author;
        this.coverUrl = info.thumbUrl;
        this.bookAbstract = info.mAbstract;
        this.score = info.score;
        this.creationStatus = info.creationStatus;
        this.readCount = info.readCount;
        this.chapterId = info.firstChapterItemId;
        // A series shown in the mall is a book whose id is the series id.
        this.seriesId = info.id;
        this.recommendInfo = info.recommendInfo;
        this.category = info.categoryInfo;
        // Taken from the same text as serialCount, so "42" gives maxChapterId "42" and serialCount
        // 42.
        this.maxChapterId = info.serialCount;
        this.genre = parseInt(info.genre);
        this.serialCount = parseInt(info.serialCount);
        // tags stays null when the stat list is null or empty; it is never an empty string.
        if (info.statInfos != null && !info.statInfos.isEmpty()) {
            tags = android.text.TextUtils.join(",", info.statInfos);
        }
        this.updateStatus = info.updateStatus;
        // subInfo and updateStatus start from the same string.
        this.subInfo = info.updateStatus;
        this.status = info.bookStatus;
        this.roleName = info.role;
        this.ageRange = parseInt(info.ageGate);
        // Only the exact string "0" marks a finished book; null or any other value reads as still
        // being written.
        this.isFinished = "0".equals(info.creationStatus);
        this.abstractText = info.mAbstract;
        this.authorName = info.author;
    }

    /**
     * Lenient parse: null gives 0, surrounding spaces are trimmed, and text that is not an integer
     * gives 0. For example, " 12 " gives 12 and "12a" gives 0.
     */
    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getId() {
        return bookId;
    }

    public String getBookId() {
        return bookId;
    }

    /** Whether the book has an update status to show. */
    public boolean hasStatus() {
        // An empty string counts as no status; a string of spaces does not.
        return updateStatus != null && !updateStatus.isEmpty();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isTrending() {
        return trending;
    }

    /** Whether the book can open in the reader straight at its first chapter: it names one. */
    public boolean isSupportReadStyle() {
        // A null or empty chapter id answers false.
        return chapterId != null && !chapterId.isEmpty();
    }

    public boolean isDisliked() {
        return disliked;
    }

    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    /** Pinned books may not be disliked. */
    public boolean isDislikeForbidden() {
        return isPinned;
    }

    /**
     * Has the same effect as setDisliked.
     */
    public void markDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    // What the search rows read of a book.
    /** The role (character) name the book was found by. */
    public String roleName;
    /** The lowest reader age, e.g. 18 for adult books. */
    public int ageRange;
    public int coverFlag;
    public String tagText;
    /** Whether the book is finished (creation status "0"). */
    public boolean isFinished;
    /** The abstract and author under the names the search rows read them by. */
    public String abstractText;
    public String authorName;

    /** Whether the book is a comic (book type "1"). */
    public boolean isComic() {
        // A book made without a source record is never a comic.
        return source != null && "1".equals(source.bookType);
    }

    /** Whether the book is no longer offered (its status "1" off shelf or "2" deleted). */
    public boolean isOffline() {
        // Uses the same literal codes that BookMallAnimUtils names as constants.
        return "1".equals(status) || "2".equals(status);
    }

    /** Whether the book is still being written. */
    public boolean isSerial() {
        // The negation of isFinished, so a null creation status reads as serial.
        return !isFinished;
    }

    /** The lowest reader age under the name the result cards read it by. */
    public int getAgeLimit() {
        return ageRange;
    }

    public SerialInfo getSerialInfo() {
        // Builds a new SerialInfo on each call, holding the parsed count (0 when the text was not
        // a number).
        return new SerialInfo(serialCount);
    }

    /** How many chapters the book has. */
    public static final class SerialInfo implements java.io.Serializable {
        public final int serialCount;

        public SerialInfo(int serialCount) {
            this.serialCount = serialCount;
        }
    }

    /** The kind of tag the cover shows: 0 none, 1 a text tag. */
    public int getTagType() {
        // For example, tagText "Hot" gives 1, while null or "" gives 0.
        return tagText == null || tagText.isEmpty() ? 0 : 1;
    }

    /** The book's labels, its category first. */
    public java.util.List<Label> labels() {
        java.util.List<Label> labels = new java.util.ArrayList<>();
        if (category != null && !category.isEmpty()) {
            // Splits on commas and trims each part, so "Romance, CEO" gives "Romance" and "CEO".
            // split drops trailing empty parts, so "a,b," gives two labels.
            for (String name : category.split(",")) {
                labels.add(new Label(name.trim()));
            }
        }
        // When there is no category the list is empty, never null.
        return labels;
    }

    /** A label of a book. */
    public static final class Label implements java.io.Serializable {
        public final String name;

        public Label(String name) {
            this.name = name;
        }
    }
}
