/*
 * Gives the search page typed access to its search bar, input, clear and action views, filter row,
 * content area and feedback area. inflate builds the layout and passes the new root to bind. bind
 * wraps that root and the private constructor finds every view once. The lookups run on the whole
 * tree, so the root itself need not be any particular view type.
 */
package e.books.reading.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.widget.TextScrollView;

import e.books.reading.apps.R;

/** The views of the search page's layout: the search bar, the list's place, the feedback bar. */
public final class FragmentBooksearchBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are reachable through it without a cast.
     */
    public final View searchBarLayout;
    public final ImageView leftIcon;
    public final EditText searchInput;
    public final TextScrollView scrollTextView;
    public final ImageView clearIcon;
    public final TypefaceTextView actionText;
    public final LinearLayout filterLayout;
    public final FrameLayout contentContainer;
    public final FrameLayout feedbackLayout;

    private FragmentBooksearchBinding(View root) {
        super(null, root, 0);
        // Each id is searched below the given root; a missing id leaves that field null rather
        // than failing here.
        searchBarLayout = root.findViewById(R.id.search_bar_layout);
        leftIcon = root.findViewById(R.id.left_icon);
        searchInput = root.findViewById(R.id.search_input);
        scrollTextView = root.findViewById(R.id.scroll_text_view);
        clearIcon = root.findViewById(R.id.clear_icon);
        actionText = root.findViewById(R.id.action_text);
        filterLayout = root.findViewById(R.id.filter_layout);
        contentContainer = root.findViewById(R.id.content_container);
        feedbackLayout = root.findViewById(R.id.feedback_layout);
    }

    public static FragmentBooksearchBinding bind(View rootView) {
        return new FragmentBooksearchBinding(rootView);
    }

    public static FragmentBooksearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout inflated here is search_fragment_0145, not one named after this class, so ids
        // added to the layout must exist in that file for these lookups to find them.
        View root = inflater.inflate(R.layout.search_fragment_0145, parent, attachToParent);
        // When attachToParent is true, inflate returns the parent, so the newest child of parent
        // is bound instead; parent cannot be null then.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
