/*
 * Only the foreground callback acts; going to the background does nothing here.
 */
package lib.novel.biz.pages.bookmall;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;

import lib.novel.base.app.state.AppStateListener;
import lib.novel.biz.config.model.BookMallAbConfig;

/** Refreshes the mall when the app comes back after longer than the experiment's delay. */
public final class MallAppStateListener implements AppStateListener {
    private final AbsBookMallFragment<?> fragment;
    private final BookMallAbConfig config;

    public MallAppStateListener(AbsBookMallFragment<?> fragment, BookMallAbConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppForeground(long backgroundMillis) {
        // The comparison is strictly greater. With a delay of 30000 ms, being away 30000 ms does
        // not refresh but 30001 ms does, and only while the fragment is visible. The reason sent
        // is FRAGMENT_VISIBLE.
        if (backgroundMillis > config.getDelayMillis() && fragment.isFragmentVisible()) {
            AbsBookMallFragment.requestRefreshDefault(fragment, RefreshReason.FRAGMENT_VISIBLE, false, 2, null);
        }
    }
}
