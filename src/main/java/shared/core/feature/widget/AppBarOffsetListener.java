/*
 * Passes an AppBarLayout's offset changes to a FixAppBarLayout's state listener. The listener is
 * read again on each change, so it may be set or cleared at any time.
 */
package shared.core.feature.widget;

import com.fenrivel.novel.widget.FixAppBarLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells the app bar's state listener the bar's state on each offset change: 1 once it is scrolled
 * fully away, 0 otherwise.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final FixAppBarLayout appBar;

    public AppBarOffsetListener(FixAppBarLayout appBar) {
        this.appBar = appBar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        FixAppBarLayout.OnStateChangeListener listener = appBar.stateListener;
        if (listener == null) {
            return;
        }
        int range = layout.getTotalScrollRange();
        // Offsets run from 0 down to minus the range: with range 300, offset -300 gives 1 and
        // offset -120 gives 0. A range of 0 always gives 0.
        int state = range > 0 && Math.abs(verticalOffset) >= range ? 1 : 0;
        listener.onStateChanged(verticalOffset, state);
    }
}
