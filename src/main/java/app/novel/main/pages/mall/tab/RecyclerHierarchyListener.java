/*
 * Records the elapsed-realtime moment the first child view is added to the list, and ignores every
 * later add and every remove.
 */
package app.novel.main.pages.mall.tab;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

/** Notes the first row added to a tab's list, the moment the tab first shows content. */
public final class RecyclerHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private final AbsBookMallTabFragment fragment;
    private final RecyclerView recyclerView;
    public long firstChildTime;

    public RecyclerHierarchyListener(AbsBookMallTabFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Zero means not yet set. The value is written once and never reset here. elapsedRealtime
        // counts from boot and does not jump with wall-clock changes.
        if (firstChildTime == 0L) {
            firstChildTime = android.os.SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
