/*
 * Binds one SearchScrollItem at construction and forwards every carousel change, with its index
 * and word, to the fragment's reportSearchWordShow. A new item needs a new listener.
 */
package lib.novel.biz.pages.bookmall;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.rpc.model.SearchScrollItem;
import com.fenrivel.novel.widget.TextScrollView;

/** Reports each search word as the search bar carousel scrolls it in. */
public final class SearchWordScrollListener implements TextScrollView.OnItemChangeListener {
    private final AbsBookMallFragment<?> fragment;
    private final SearchScrollItem item;

    public SearchWordScrollListener(AbsBookMallFragment<?> fragment, SearchScrollItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onItemChange(int index, String data) {
        fragment.reportSearchWordShow(index, data, item);
    }
}
