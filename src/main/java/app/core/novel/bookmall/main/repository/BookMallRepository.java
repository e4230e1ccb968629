/*
 * Builds a home page request from the track mark and app config, calls the mall API, and turns the
 * answer into a scene and its rows. pickTab checks the answer, pushes every tab to
 * TabConfigProvider and picks the tab whose cells become rows. Rows of any first page (offset 0)
 * go into a static map shared by every instance, which fetchFirstPage reads back without a network
 * call; each access locks the map because writes and reads come from separate subscriptions.
 */
package app.core.novel.bookmall.main.repository;

import com.fenrivel.novel.pbrpc.rpc.BookMallApiService;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.BookTabData;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetBookMallHomePageRequest;
import com.fenrivel.novel.rpc.model.GetBookMallHomePageResponse;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.novel.bookmall.main.tab.TabConfigProvider;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.main.track.TrackMarkInfo;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.config.AppConfig;
import app.novel.base.net.error.ApiException;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Pair;
import lib.novel.biz.pages.bookmall.RefreshReason;

/**
 * Gets the mall's tabs and cells from the server. A tab request answers with every tab and the
 * cells of one of them; the tab list goes to the tab provider, the cells become the rows of that
 * tab (see {@link CellParser}). The last first page of each tab is kept for a cache read.
 */
public final class BookMallRepository {
    /** Rows asked for per page. */
    public static final long PAGE_SIZE = 10L;

    /**
     * Static, so every repository from create() shares it; keyed by the answered scene, it holds
     * only the latest first page per tab, in insertion order.
     */
    private static final Map<TabScene, List<BookMallData>> firstPages = new LinkedHashMap<>();

    /**
     * Each call gives a new instance, but all of them share the first page map.
     */
    public static BookMallRepository create() {
        return new BookMallRepository();
    }

    /**
     * Loads one page of a tab (the Unkown scene lets the server choose the tab). A track mark with
     * an offset asks for the page at that offset, otherwise for the first page.
     */
    public Observable<Pair<TabScene, List<BookMallData>>> fetchMallTab(final TabScene tabScene, final TrackMark trackMark,
            RefreshReason reason, boolean bookMallTabDefault) {
        GetBookMallHomePageRequest request = new GetBookMallHomePageRequest();
        request.tabScene = tabScene;
        // A null mark or a mark without an offset asks for offset 0, the first page.
        request.offset = trackMark != null && trackMark.offset != null ? trackMark.offset : 0L;
        request.limit = PAGE_SIZE;
        request.timeZone = AppConfig.getInstance().getTimeZone();
        // No preferences leave the field null; see buildPreferenceList.
        request.preferenceList = buildPreferenceList(AppConfig.getInstance().getReadingPreferences());
        // The session id is set only when the mark carries one; otherwise the request's field
        // stays as built.
        if (trackMark != null && trackMark.sessionId != null) {
            request.sessionId = trackMark.sessionId;
        }
        // Decided from the request's offset, so a mark carrying offset 0 also counts as a first
        // page and is cached.
        final boolean firstPage = request.offset == 0L;
        if (trackMark != null) {
            // Called before the API call is made, so it always precedes markSuccess below.
            trackMark.markRequestStart();
        }
        return BookMallApiService.getBookMallHomePageRxJava(request).map(response -> {
            BookTabInfo tab = pickTab(response, tabScene);
            // An answered tab without a scene falls back to the requested one, which may itself be
            // Unkown.
            TabScene scene = tab.tabScene != null ? tab.tabScene : tabScene;
            List<BookMallData> rows = CellParser.parse(tab.cells, scene);
            if (trackMark != null) {
                // The chosen tab's paging info is put on the mark before markSuccess, so it is in
                // place when the mark takes the rows.
                TrackMarkInfo info = new TrackMarkInfo();
                info.hasMore = tab.hasMore;
                info.offset = tab.nextOffset;
                info.maxOffset = tab.maxOffset;
                info.offsetGap = tab.offsetGap;
                info.sessionId = tab.sessionId;
                // A missing plan id becomes an empty string rather than null.
                info.bookStoreId = tab.planId == null ? "" : tab.planId;
                info.loadMoreNow = response.loadMoreNow;
                trackMark.pageInfo = info;
                trackMark.markSuccess(rows);
            }
            // Only first pages are cached, so a later page never replaces a tab's first page.
            if (firstPage) {
                synchronized (firstPages) {
                    // Keyed by the answered scene, so an Unkown request is cached under the tab
                    // the server chose.
                    firstPages.put(scene, rows);
                }
            }
            return new Pair<>(scene, rows);
        });
    }

    /** The first page of a tab as last loaded; fails with "cache is empty" when there is none. */
    public Single<Pair<TabScene, List<BookMallData>>> fetchFirstPage(TabScene tabScene, String reason, TrackMark trackMark, long timestamp) {
        // The lookup runs on subscription, not at call time, so it sees pages cached after this
        // method returned.
        return Single.fromCallable(() -> {
            List<BookMallData> rows;
            synchronized (firstPages) {
                rows = firstPages.get(tabScene);
            }
            // An empty cached list fails as well: a tab that answered with no cells yields the
            // error rather than an empty page.
            if (rows == null || rows.isEmpty()) {
                throw new IllegalStateException("cache is empty");
            }
            return new Pair<>(tabScene, rows);
        });
    }

    /** The user's reading preferences (genre ids) as the server takes them: comma separated. */
    public String buildPreferenceList(List<String> preferences) {
        // Null or empty gives null rather than an empty string; a list of 3 and 7 gives 3,7.
        if (preferences == null || preferences.isEmpty()) {
            return null;
        }
        return android.text.TextUtils.join(",", preferences);
    }

    /** Checks the answer and returns the tab it carries cells for; the tab list is kept. */
    static BookTabInfo pickTab(GetBookMallHomePageResponse response, TabScene requested) {
        // A missing code is not treated as an error; only a present code other than SUCCESS
        // throws, carrying the code's value and the answer's message.
        if (response.code != null && response.code != ApiErrorCode.SUCCESS) {
            throw new ApiException(response.code.getValue(), response.message);
        }
        BookTabData data = response.data;
        // An answer without tabs throws with code -1 before the provider is updated, so it keeps
        // its earlier tabs.
        if (data == null || data.bookTabInfos == null || data.bookTabInfos.isEmpty()) {
            throw new ApiException(-1, "no tab data");
        }
        // Every tab of the answer goes to the provider, not only the one returned.
        TabConfigProvider.getInstance().updateTabs(data.bookTabInfos);
        // A concrete requested scene wins; for null or Unkown the server's selected scene is used.
        TabScene wanted = requested != null && requested != TabScene.Unkown ? requested : data.selectTabScene;
        BookTabInfo withCells = null;
        // The first tab with the wanted scene is returned at once; along the way, the first tab
        // that has cells is remembered as a fallback.
        for (BookTabInfo info : data.bookTabInfos) {
            if (info.tabScene == wanted) {
                return info;
            }
            if (withCells == null && info.cells != null && !info.cells.isEmpty()) {
                withCells = info;
            }
        }
        // For example, with tabs A without cells and B with cells, neither matching, B is
        // returned; if no tab has cells, A is.
        return withCells != null ? withCells : data.bookTabInfos.get(0);
    }

    /**
     * The copy means later changes to either list do not reach the other; null becomes an
     * immutable empty list.
     */
    static List<CellViewData> nonNull(List<CellViewData> cells) {
        return cells == null ? Collections.emptyList() : new ArrayList<>(cells);
    }
}
