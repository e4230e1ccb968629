/*
 * Lets the preload run as a Runnable on whatever thread the caller picks by forwarding the
 * captured flag to preload.
 */
package app.core.novel.bookmall.main.preload;

/** The launch preload as its own thread runs it. */
public final class BookMallPreloadTask implements Runnable {
    private final BookMallPreloader preloader;
    private final boolean needRequestDetailChapter;

    public BookMallPreloadTask(BookMallPreloader preloader, boolean needRequestDetailChapter) {
        this.preloader = preloader;
        this.needRequestDetailChapter = needRequestDetailChapter;
    }

    @Override
    public void run() {
        preloader.preload(needRequestDetailChapter);
    }
}
