/*
 * Starts the first page load on an io thread, publishes the cached observable in
 * BookMallPreloadHelper so the page can join it, and swaps in the result once it lands. The shared
 * State flag turns on at the first preload and nothing here turns it off. Each preload replaces
 * the helper's running observable, and only the latest one may store its result.
 */
package app.core.novel.bookmall.main.preload;

import android.util.Log;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import e0.m;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import lib.novel.biz.pages.bookmall.preload.BookMallPreloadHelper;
import lib.novel.biz.pages.bookmall.preload.PreloadDataSource;

/**
 * Loads the mall's first page during the launch (off until a launch preload starts it): the
 * answer waits in BookMallPreloadHelper for the page, which takes it, or waits for a preload
 * still running, instead of asking again.
 */
public final class BookMallPreloader {
    /**
     * A single shared holder; enabled is only ever set to true, by preload.
     */
    public static final class State {
        public boolean enabled;
    }

    private static final State STATE = new State();
    private static final BookMallPreloader INSTANCE = new BookMallPreloader();

    private BookMallPreloader() {
    }

    public static State getState() {
        return STATE;
    }

    public static BookMallPreloader getInstance() {
        return INSTANCE;
    }

    /** The Kotlin default-argument form of preload: each bit of mask leaves one argument at its default. */
    public static void preloadWithDefaults(BookMallPreloader preloader, Object listener, boolean needRequestDetailChapter,
            boolean unused, Object scene, int mask) {
        // In the Kotlin convention bit value 2 marks needRequestDetailChapter as defaulted, so
        // mask 2 passes false whatever was given, and mask 0 passes the given value.
        preloader.preload((mask & 2) == 0 && needRequestDetailChapter);
    }

    /**
     * Starts the first page's load and returns at once; an answer from an earlier start is dropped.
     * needRequestDetailChapter (mode 1) asks for the books' chapters too, which the tree keeps
     * nowhere, so it is not asked for.
     */
    public void preload(boolean needRequestDetailChapter) {
        STATE.enabled = true;
        BookMallPreloadHelper helper = BookMallPreloadHelper.getInstance();
        Observable<m<TabScene, List<BookMallData>, TrackMark>> running =
                Observable.create(new PreloadDataSource<>(null)).subscribeOn(Schedulers.io()).cache();
        // Clearing the old result before publishing the new observable keeps a reader from taking
        // an earlier page while this one runs.
        helper.preloadedData = null;
        helper.preload = running;
        running.subscribe(data -> {
            // Only the observable still held by the helper may store its result: if a newer
            // preload replaced it, this answer is dropped.
            if (helper.preload == running) {
                helper.preloadedData = data;
                helper.preload = null;
            }
        }, error -> Log.w("BookMallPreloader", "preload failed", error));
    }
}
