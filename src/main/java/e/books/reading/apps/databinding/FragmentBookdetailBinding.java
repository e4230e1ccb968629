/*
 * Holds the views of the detail page that pages through books. bind casts the root to a
 * FrameLayout, which becomes bookDetailContent and the getRoot value. The constructor then looks
 * up the header, scroll, sliding pager and bookshelf views by id once.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.novel.pages.detail.widget.SlidingBookLayout;
import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;
import com.fenrivel.novel.pages.detail.widget.SlidingViewPager;

import e.books.reading.apps.R;

/** The views of layout fragment_bookdetail (the detail page that pages through books). */
public final class FragmentBookdetailBinding implements ViewBinding {
    public final FrameLayout bookDetailContent;
    public final ImageView ivHeaderBg;
    public final NestedScrollView scrollView;
    public final SlidingBookLayout slidingBookLayout;
    public final SlidingPageDot slidingPageDot;
    public final SlidingViewPager slidingViewPager;
    public final View layoutHeader;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final View addBookshelf;
    public final ImageView ivAddBookshelf;
    public final TextView tvReadBtn;

    private FragmentBookdetailBinding(FrameLayout root) {
        bookDetailContent = root;
        // The ids mix camelCase and snake_case names exactly as the layout declares them. A
        // missing id leaves its field null.
        ivHeaderBg = root.findViewById(R.id.ivHeaderBg);
        scrollView = root.findViewById(R.id.scroll_view);
        slidingBookLayout = root.findViewById(R.id.slidingBookLayout);
        slidingPageDot = root.findViewById(R.id.slidingPageDot);
        slidingViewPager = root.findViewById(R.id.slidingViewPager);
        layoutHeader = root.findViewById(R.id.layoutHeader);
        ivBack = root.findViewById(R.id.iv_back);
        ivMore = root.findViewById(R.id.iv_more);
        addBookshelf = root.findViewById(R.id.add_bookshelf);
        ivAddBookshelf = root.findViewById(R.id.iv_add_bookshelf);
        tvReadBtn = root.findViewById(R.id.tvReadBtn);
    }

    public static FragmentBookdetailBinding bind(View rootView) {
        // A root of another type throws ClassCastException.
        return new FragmentBookdetailBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return bookDetailContent;
    }
}
