/*
 * Defines the lifecycle a library page drives on its ad banner. init is called once with the
 * container, fill loads and shows the banner, close handles the user dismissing it,
 * onEditModeChange follows the page's edit mode, and onDestroy releases the ad.
 */
package app.core.business.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher;

/** The ad banner of a library page, shown in the page's banner container. */
public interface ShelfBanner {
    void init(ViewGroup container, Activity activity);

    /** Loads and shows the banner when it should show; the callback hears when that is settled. */
    void fill(ViewGroup container, Activity activity, BookShelfBannerDispatcher.BookShelfBannerCallback callback);

    /** The user closed the banner: it goes, and shows no more on this page. */
    void close(ViewGroup container, Activity activity);

    /**
     * Called when the page enters or leaves its edit mode.
     */
    void onEditModeChange(boolean isEditMode);

    void onDestroy();
}
