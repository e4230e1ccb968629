/*
 * An Rx consumer bound to one tab and one tab list view. Whatever click value arrives, it asks the
 * list's fragment to switch to the tab's scene.
 */
package lib.novel.biz.pages.bookmall.widget;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.widget.TabListView;

import io.reactivex.functions.Consumer;

import lib.novel.biz.pages.bookmall.tab.BookMallTab;

/** A tap on a tab title switches the pager to that tab. */
public final class TabClickConsumer implements Consumer<Object> {
    private final TabListView tabListView;
    private final BookMallTab tab;

    public TabClickConsumer(TabListView tabListView, BookMallTab tab) {
        this.tabListView = tabListView;
        this.tab = tab;
    }

    @Override
    public void accept(Object click) {
        AbsBookMallFragment<?> fragment = tabListView.fragment;
        // The list view's fragment reference may be unset, and then the tap does nothing.
        if (fragment != null) {
            fragment.switchTab(tab.getScene(), true, false, false);
        }
    }
}
