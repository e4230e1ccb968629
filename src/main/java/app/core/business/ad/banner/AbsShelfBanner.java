/*
 * Base class for a page's banner ad. Subclasses supply the ad unit list, the load, the teardown
 * and an optional show rule; this class decides whether to load and where the result goes. init
 * clears and hides the container, fill checks the experiment model and loads at most one banner,
 * and close and onDestroy release it. The fields editMode, closed and banner decide visibility. A
 * load that lands after a close is dropped, and a banner loaded in edit mode stays hidden until
 * edit mode ends.
 */
package app.core.business.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher;

import java.util.List;

import app.core.business.settings.model.BookShelfBannerAdModel;
import lib.novel.base.util.AppLogger;
import lib.novel.biz.config.ABTestManager;

/**
 * A library page's banner: when the experiment turns it on, one banner of the page's mediation is
 * loaded into the container with the first configured ad unit. It hides while the page is in edit
 * mode, and stays away once the user closed it.
 */
abstract class AbsShelfBanner implements ShelfBanner {
    static final String TAG = "book_shelf_banner";
    static final String CONFIG_KEY = "book_shelf_banner_ad_test";

    /** Where a load ends. */
    interface LoadResult {
        void loaded(View banner);

        void failed(String message);
    }

    private ViewGroup container;
    /**
     * The loaded view. fill refuses a second load while it is set, and onDestroy clears it.
     */
    private View banner;
    private boolean editMode;
    /**
     * Once close sets it, nothing clears it, so this instance never loads or shows again.
     */
    private boolean closed;

    /** The ad units of this banner's mediation. */
    abstract List<String> adUnitIds(BookShelfBannerAdModel model);

    abstract void load(Activity activity, String adUnitId, LoadResult result);

    abstract void destroyAd();

    /** Whether this page's banner shows now (the bookshelf waits for its daily visits). */
    boolean shouldShow(Activity activity, BookShelfBannerAdModel model) {
        // By default every page shows; subclasses narrow this.
        return true;
    }

    static BookShelfBannerAdModel model() {
        // Read on every fill, so a changed experiment value applies from the next fill.
        return (BookShelfBannerAdModel) ABTestManager.getABValue(CONFIG_KEY, new BookShelfBannerAdModel(null, null, 0, false, false, 31));
    }

    @Override
    public void init(ViewGroup container, Activity activity) {
        this.container = container;
        container.removeAllViews();
        // The container starts hidden; only a loaded banner makes it visible.
        container.setVisibility(View.GONE);
    }

    @Override
    public void fill(final ViewGroup container, Activity activity, final BookShelfBannerDispatcher.BookShelfBannerCallback callback) {
        this.container = container;
        BookShelfBannerAdModel model = model();
        List<String> ids = adUnitIds(model);
        // Every early return still calls onDone, so the caller hears back exactly once per fill
        // whether or not a load starts.
        if (closed || banner != null || !model.getEnable() || ids.isEmpty() || !shouldShow(activity, model)) {
            AppLogger.info(TAG, getClass().getSimpleName() + ".fill: no load, closed=" + closed + " model=" + model);
            callback.onDone();
            return;
        }
        load(activity, ids.get(0), new LoadResult() {
            @Override
            public void loaded(View loadedBanner) {
                // The user may close the banner while the load runs. The late banner is then
                // dropped, but onDone is still called.
                if (closed) {
                    callback.onDone();
                    return;
                }
                banner = loadedBanner;
                // A view can have only one parent, so it is detached before addView.
                if (loadedBanner.getParent() instanceof ViewGroup) {
                    ((ViewGroup) loadedBanner.getParent()).removeView(loadedBanner);
                }
                container.removeAllViews();
                container.addView(loadedBanner);
                // If edit mode is on when the banner arrives, it stays hidden; onEditModeChange
                // shows it later.
                container.setVisibility(editMode ? View.GONE : View.VISIBLE);
                callback.onDone();
            }

            @Override
            public void failed(String message) {
                AppLogger.info(TAG, AbsShelfBanner.this.getClass().getSimpleName() + ".fill: failed " + message);
                container.setVisibility(View.GONE);
                callback.onDone();
            }
        });
    }

    @Override
    public void close(ViewGroup container, Activity activity) {
        // closed is set before onDestroy, so a load still running is dropped when it lands.
        closed = true;
        container.removeAllViews();
        container.setVisibility(View.GONE);
        // onDestroy clears banner and lets the subclass release its ad.
        onDestroy();
    }

    @Override
    public void onEditModeChange(boolean isEditMode) {
        editMode = isEditMode;
        // Without a loaded banner, or after a close, the container stays hidden whatever the mode.
        if (container != null && banner != null && !closed) {
            container.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        banner = null;
        destroyAd();
    }
}
