package shared.core.biz.mall.model.book;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.List;

import app.core.novel.bookmall.model.book.BookBase;

/** A book as the mall shows it, made from the server's book info. */
public class BookInfo extends BookBase {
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
    public int genre;
    public int serialCount;
    public List<String> tags = new ArrayList<>();
    public boolean tagShown;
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
    public final ApiBookInfo source;

    public BookInfo() {
        this.source = null;
    }

    public BookInfo(ApiBookInfo info) {
        this.source = info;
        this.bookId = info.id;
        this.bookName = info.name;
        this.author = info.author;
        this.coverUrl = info.thumbUrl;
        this.bookAbstract = info.mAbstract;
        this.score = info.score;
        this.creationStatus = info.creationStatus;
        this.readCount = info.readCount;
        this.chapterId = info.firstChapterItemId;
        this.recommendInfo = info.recommendInfo;
        this.category = info.categoryInfo;
        this.maxChapterId = info.serialCount;
        this.genre = parseInt(info.genre);
        this.serialCount = parseInt(info.serialCount);
        if (info.statInfos != null) {
            tags.addAll(info.statInfos);
        }
    }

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isTrending() {
        return trending;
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

    public void markDisliked(boolean disliked) {
        this.disliked = disliked;
    }
}
