/*
 * Gives the chapter comment screen typed access to its header, list, empty state, input row and
 * mask. The caller inflates the layout and passes its root to bind, which requires a FrameLayout
 * root. The constructor finds each view once by id. getRoot then returns that same FrameLayout, so
 * the view a fragment shows is the one these fields were found under.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.novel.social.view.CommentLottieView;

import e.books.reading.apps.R;

/** The views of layout fragment_chapter_comment_list (a chapter's comment list and its input). */
public final class FragmentChapterCommentListBinding implements ViewBinding {
    public final FrameLayout layoutRoot;
    /**
     * ivBack, tvSort, layoutNoContent and viewMask are typed as plain View, so only View methods
     * are reachable without a cast.
     */
    public final View ivBack;
    public final View tvSort;
    public final TextView tvCommentCount;
    public final FrameLayout flContainer;
    public final FrameLayout layoutContent;
    public final RecyclerView rvChapterComment;
    public final View layoutNoContent;
    public final CommentLottieView lottieNoContent;
    public final ConstraintLayout layoutInput;
    public final EditText etChapterComment;
    public final ImageView ivSubmit;
    public final View viewMask;

    /**
     * Views are found in field order, but the order has no effect: each lookup is independent and
     * yields null for an id the layout lacks.
     */
    private FragmentChapterCommentListBinding(FrameLayout root) {
        layoutRoot = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvSort = root.findViewById(R.id.tv_sort);
        tvCommentCount = root.findViewById(R.id.tv_comment_count);
        flContainer = root.findViewById(R.id.fl_container);
        layoutContent = root.findViewById(R.id.layout_content);
        rvChapterComment = root.findViewById(R.id.rv_chapter_comment);
        layoutNoContent = root.findViewById(R.id.layout_no_content);
        lottieNoContent = root.findViewById(R.id.lottie_no_content);
        layoutInput = root.findViewById(R.id.layout_input);
        etChapterComment = root.findViewById(R.id.et_chapter_comment);
        ivSubmit = root.findViewById(R.id.iv_submit);
        viewMask = root.findViewById(R.id.view_mask);
    }

    public static FragmentChapterCommentListBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout; no other check is made on
        // the view passed in.
        return new FragmentChapterCommentListBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return layoutRoot;
    }
}
