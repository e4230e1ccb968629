/*
 * Holds the comment list page's views, each found once by id under the FrameLayout root that bind
 * receives. Callers read the public fields directly, and getRoot returns that same root.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.novel.social.view.CommentLottieView;

import e.books.reading.apps.R;

/** The views of layout fragment_book_comment_list (a book's comment list). */
public final class FragmentBookCommentListBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final View btnBack;
    public final View btnSort;
    public final TextView tvCommentCount;
    public final FrameLayout commonLayoutContainer;
    public final FrameLayout contentLayout;
    public final RecyclerView rvBookComment;
    public final View layoutNoContent;
    public final FrameLayout headerContainer;
    public final CommentLottieView lottieNoContent;
    public final View maskView;

    private FragmentBookCommentListBinding(FrameLayout root) {
        rootLayout = root;
        // Each lookup searches the whole tree below the root, so nested views are found too. An
        // absent id leaves its field null, and a view of the wrong class fails the cast.
        btnBack = root.findViewById(R.id.btn_back);
        btnSort = root.findViewById(R.id.btn_sort);
        tvCommentCount = root.findViewById(R.id.tv_comment_count);
        commonLayoutContainer = root.findViewById(R.id.common_layout_container);
        contentLayout = root.findViewById(R.id.content_layout);
        rvBookComment = root.findViewById(R.id.rv_book_comment);
        layoutNoContent = root.findViewById(R.id.layout_no_content);
        headerContainer = root.findViewById(R.id.header_container);
        lottieNoContent = root.findViewById(R.id.lottie_no_content);
        maskView = root.findViewById(R.id.mask_view);
    }

    public static FragmentBookCommentListBinding bind(View rootView) {
        // The cast throws ClassCastException when the bound root is not a FrameLayout.
        return new FragmentBookCommentListBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
