/*
 * Holds the views of one mall tab's layout, each found once when the binding is made. inflate
 * builds the view tree and passes its root to bind, and bind hands it to the private constructor.
 */
package e.books.reading.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout;

import e.books.reading.apps.R;

/** The views of layout fragment_bookmall_common_tab (one tab of the mall: pull to refresh, content). */
public final class FragmentBookmallCommonTabBinding extends ViewDataBinding {
    public final SuperSwipeRefreshLayout refreshLayout;
    public final FrameLayout contentContainer;

    private FragmentBookmallCommonTabBinding(View root) {
        super(null, root, 0);
        // The layout's root is itself the refresh view, so this cast throws if bind is given any
        // other kind of view.
        refreshLayout = (SuperSwipeRefreshLayout) root;
        contentContainer = root.findViewById(R.id.mall_tab_content);
    }

    public static FragmentBookmallCommonTabBinding bind(View rootView) {
        return new FragmentBookmallCommonTabBinding(rootView);
    }

    public static FragmentBookmallCommonTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmall_common_tab, parent, attachToParent);
        // With attachToParent true, LayoutInflater returns the parent rather than the new view, so
        // the new view is taken as the parent's last child; parent must then be non-null.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
