/*
 * Delivers one load state, fixed at construction, to every load-state listener of the tab, in list
 * order. As a Runnable, it can be queued and run later.
 */
package app.novel.main.pages.mall.tab;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

import lib.novel.biz.pages.bookmall.tab.TabLoadStatus;

/** Tells the tab's load-state listeners about a new state. */
public final class LoadStateNotifier implements Runnable {
    private final AbsBookMallTabFragment fragment;
    private final TabLoadStatus.State state;

    public LoadStateNotifier(AbsBookMallTabFragment fragment, TabLoadStatus.State state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void run() {
        for (TabLoadStatus listener : fragment.loadStateListeners) {
            listener.onLoadStateChanged(state);
        }
    }
}
