/*
 * Asks for the next page again when the failed footer is tapped. It passes a reason distinct from
 * the one used when the footer comes into view.
 */
package app.novel.main.pages.mall.tab;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

/** A tap on the failed footer asks for the next page again. */
public final class FootErrorClickListener implements View.OnClickListener {
    private final AbsBookMallTabFragment fragment;

    public FootErrorClickListener(AbsBookMallTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadMore("click_error_foot");
    }
}
