/*
 * Service contract for banner ads on the bookshelf and reading-history pages. Each page has init,
 * fill and close calls that act on a container view, and the fill calls take a completion
 * callback. Extra hooks count entries to the bookshelf page and report edit-mode changes.
 */
package com.fenrivel.novel.advert.bookshelfbannerapi;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.news.common.service.manager.IService;

public interface BookShelfBannerDispatcher extends IService {

    void initBookShelfBanner(ViewGroup container);

    void fillBookShelfBanner(ViewGroup container, Activity activity, BookShelfBannerDispatcher.BookShelfBannerCallback callback);

    void closeBookShelfBanner(ViewGroup container, Activity activity);

    void initBookHistoryBanner(ViewGroup container);

    void fillBookHistoryBanner(ViewGroup container, Activity activity, BookShelfBannerDispatcher.BookShelfBannerCallback callback);

    void closeBookHistoryBanner(ViewGroup container, Activity activity);

    void incrementalEntryBookShelfPageCount(Activity activity);

    /**
     * Called with the new edit state of the bookshelf; historyEditModeChange is the same for the
     * history page.
     */
    void bookShelfEditModeChange(boolean isEditMode);

    void historyEditModeChange(boolean isEditMode);

    public interface BookShelfBannerCallback {
        /**
         * Passed to the fill methods and takes no arguments.
         */
        void onDone();
    }
}
