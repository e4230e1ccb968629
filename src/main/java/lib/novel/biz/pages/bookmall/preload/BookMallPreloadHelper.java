/*
 * Shared handoff point between launch preloading and the mall page, held as one eager singleton.
 * Both fields are volatile, so a value written on one thread is seen on another.
 */
package lib.novel.biz.pages.bookmall.preload;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import e0.m;
import io.reactivex.Observable;

/**
 * The mall's first load, possibly started before the page: a preloaded answer waits here for the
 * page, which takes it once.
 */
public final class BookMallPreloadHelper {
    private static final BookMallPreloadHelper INSTANCE = new BookMallPreloadHelper();

    /**
     * A finished first-load answer. PreloadDataSource sets it to null as it takes it.
     */
    public volatile m<TabScene, List<BookMallData>, TrackMark> preloadedData;
    /** A launch preload still running (BookMallPreloader); the page waits for it rather than ask again. */
    public volatile Observable<m<TabScene, List<BookMallData>, TrackMark>> preload;

    public static BookMallPreloadHelper getInstance() {
        return INSTANCE;
    }
}
