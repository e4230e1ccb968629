/*
 * Wraps the shelf tab's views: its app bar, the shelf and history lists, the normal and edit title
 * bars, and the empty-state text. bind takes a root that has already been inflated, and the
 * constructor finds every view below it once by id. getRoot returns that same root. The class has
 * no inflate, so the caller must inflate the layout first.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import e.books.reading.apps.R;

/** The views of layout fragment_new_bookshelf (the shelf tab). */
public final class FragmentNewBookshelfBinding implements ViewBinding {
    /**
     * Public, unlike the private roots of some sibling bindings, so callers may read it directly
     * as well as through getRoot.
     */
    public final View rootView;
    public final AppBarLayout appBarLayout;
    /**
     * Typed ViewGroup, so callers can add or remove children without a cast. The view with this id
     * must be a ViewGroup, or the assignment fails at runtime.
     */
    public final ViewGroup layoutBookshelf;
    public final ViewGroup layoutContainer;
    public final View layoutDividerBar;
    public final View layoutEditTitle;
    public final View layoutHeadBackground;
    public final View layoutHistory;
    public final View layoutHistoryContent;
    public final View layoutNormalTitle;
    public final ImageView ivMore;
    /**
     * Two separate lists, history and shelf; each one needs its own adapter and layout manager set
     * by the caller.
     */
    public final RecyclerView rvBookHistory;
    public final RecyclerView rvBookshelf;
    public final View titleBar;
    public final TextView tvCancelEdit;
    public final TextView tvEditTitle;
    public final TextView tvHistoryMore;
    public final TextView tvNoContent;

    private FragmentNewBookshelfBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree, so ids must be unique within this layout or the
        // first match in tree order wins.
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        layoutBookshelf = rootView.findViewById(R.id.layout_bookshelf);
        layoutContainer = rootView.findViewById(R.id.layout_container);
        layoutDividerBar = rootView.findViewById(R.id.layout_divider_bar);
        layoutEditTitle = rootView.findViewById(R.id.layout_edit_title);
        layoutHeadBackground = rootView.findViewById(R.id.layout_head_background);
        layoutHistory = rootView.findViewById(R.id.layout_history);
        layoutHistoryContent = rootView.findViewById(R.id.layout_history_content);
        layoutNormalTitle = rootView.findViewById(R.id.layout_normal_title);
        ivMore = rootView.findViewById(R.id.iv_more);
        rvBookHistory = rootView.findViewById(R.id.rv_book_history);
        rvBookshelf = rootView.findViewById(R.id.rv_bookshelf);
        titleBar = rootView.findViewById(R.id.title_bar);
        tvCancelEdit = rootView.findViewById(R.id.tv_cancel_edit);
        tvEditTitle = rootView.findViewById(R.id.tv_edit_title);
        tvHistoryMore = rootView.findViewById(R.id.tv_history_more);
        tvNoContent = rootView.findViewById(R.id.tv_no_content);
    }

    /**
     * Does no type check on rootView; the root may be any View that holds these ids.
     */
    public static FragmentNewBookshelfBinding bind(View rootView) {
        return new FragmentNewBookshelfBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
