// Stand-in for the reader engine's events (the engine is not rebuilt): what the frame controller
// tells the app's interceptors.
package core.engine.reader.lib.event;

import core.engine.reader.lib.model.PageData;

public class ReaderEvent {
    /** A page came on screen. */
    public static final int PAGE_SHOW = 1;
    /** Reading moved into another chapter. */
    public static final int CHAPTER_CHANGE = 2;
    /** A chapter's text could not be had; the page carries the error. */
    public static final int CHAPTER_ERROR = 3;
    /** A turn past the last page of the last chapter. */
    public static final int BOOK_END = 4;
    /** A turn before the first page of the first chapter. */
    public static final int BOOK_START = 5;

    public final int type;
    public final PageData page;
    public final String fromChapterId;

    public ReaderEvent(int type, PageData page, String fromChapterId) {
        this.type = type;
        this.page = page;
        this.fromChapterId = fromChapterId;
    }
}
