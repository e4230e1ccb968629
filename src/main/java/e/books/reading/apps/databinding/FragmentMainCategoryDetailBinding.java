/*
 * Wraps a category tab whose vertical tab strip sits beside a horizontal pager. The caller
 * inflates the layout and calls bind with its root. The constructor finds the title switcher,
 * filter row, more row, tab strip and pager once by id, and getRoot returns the same FrameLayout.
 * Nothing here links the tab strip to the pager; that wiring must happen outside this binding.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;

import e.books.reading.apps.R;

/** The views of layout main_category_detail_fragment_0152 (a tab of categories: vertical tabs beside their book lists). */
public final class FragmentMainCategoryDetailBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    /**
     * A TextSwitcher shows one of its two child views at a time, switching between them when its
     * text is set.
     */
    public final TextSwitcher titleSwitcher;
    public final LinearLayout filterLayout;
    public final TextView filterText;
    public final ImageView filterArrow;
    public final LinearLayout moreLayout;
    /**
     * Typed as the library's VerticalSlidingTabLayout, so the view with this id in the layout must
     * be that class, or an assignment failure occurs at runtime.
     */
    public final VerticalSlidingTabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMainCategoryDetailBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.titleSwitcher = rootLayout.findViewById(R.id.title_switcher);
        this.filterLayout = rootLayout.findViewById(R.id.filter_layout);
        this.filterText = rootLayout.findViewById(R.id.filter_text);
        this.filterArrow = rootLayout.findViewById(R.id.filter_arrow);
        this.moreLayout = rootLayout.findViewById(R.id.more_layout);
        this.tabLayout = rootLayout.findViewById(R.id.tab_layout);
        this.viewPager = rootLayout.findViewById(R.id.view_pager);
    }

    public static FragmentMainCategoryDetailBinding bind(View rootView) {
        // Throws ClassCastException unless the root is a FrameLayout.
        return new FragmentMainCategoryDetailBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
