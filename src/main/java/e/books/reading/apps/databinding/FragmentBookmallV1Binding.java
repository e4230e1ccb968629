/*
 * Gives typed access to the book mall page's views. inflate builds layout fragment_bookmall_v1 and
 * hands its root to bind. The private constructor then looks up each view by id once and keeps it
 * in a final field, so callers use the fields instead of searching the tree again.
 */
package e.books.reading.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.pages.bookmall.widget.MallViewPager;
import com.fenrivel.novel.pages.bookmall.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.TextScrollView;

import e.books.reading.apps.R;

/** The views of layout fragment_bookmall_v1 (the book mall tab: top bar, tab list, pager). */
public final class FragmentBookmallV1Binding extends ViewDataBinding {
    public final FixAppBarLayout appBarLayout;
    public final LinearLayout topContainer;
    public final ImageView searchIcon;
    public final TextScrollView textScrollView;
    public final LinearLayout bottomContainer;
    public final TabListView tabListView;
    public final FrameLayout contentContainer;
    public final MallViewPager viewPager;
    public final ThreeColorBlockWaterFlowScrollbar flowScrollbar;

    private FragmentBookmallV1Binding(View root) {
        // No binding component and zero observed local fields: this binding tracks no observable
        // data and only holds views.
        super(null, root, 0);
        // findViewById searches the whole tree under root and returns null when the id is absent,
        // so any of these fields can be null if the layout lacks that id.
        appBarLayout = root.findViewById(R.id.mall_app_bar);
        topContainer = root.findViewById(R.id.mall_top_container);
        searchIcon = root.findViewById(R.id.mall_search_icon);
        textScrollView = root.findViewById(R.id.mall_text_scroll);
        bottomContainer = root.findViewById(R.id.mall_bottom_container);
        tabListView = root.findViewById(R.id.mall_tab_list);
        contentContainer = root.findViewById(R.id.mall_content_container);
        viewPager = root.findViewById(R.id.mall_view_pager);
        flowScrollbar = root.findViewById(R.id.mall_flow_scrollbar);
    }

    /**
     * Does no inflating: rootView must already be the root of a tree built from this layout, or
     * lookups come back null.
     */
    public static FragmentBookmallV1Binding bind(View rootView) {
        return new FragmentBookmallV1Binding(rootView);
    }

    public static FragmentBookmallV1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmall_v1, parent, attachToParent);
        // With attachToParent true, inflate returns the parent itself, so the new view is taken as
        // the parent's last child. For example, a parent that already had two children holds the
        // new view at index 2. parent must not be null in that case.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
