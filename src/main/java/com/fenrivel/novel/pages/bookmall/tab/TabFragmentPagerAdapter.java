/*
 * Turns an ordered list of BookMallTab keys into book mall tab fragments for a ViewPager. tabKeys
 * fixes page positions and the page count. fragmentCache stores each fragment getItem creates,
 * keyed by its tab, so later calls return the same instance. The fragment type is chosen from the
 * ordinal of the tab's scene. getFragmentAt and its wrappers only read that cache and never create
 * a fragment. getItemPosition reports every page as changed, so after notifyDataSetChanged the
 * pager drops its pages and re-instantiates them from the current tabKeys.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.services.apm.api.IEnsure;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.pages.bookmall.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.common.apm.api.ensure.ErrorReporter;
import app.common.runtime.env.debug.DebugChecker;
import lib.novel.biz.pages.bookmall.tab.BookMallTab;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    public final AbsBookMallFragment<?> fragment;
    /**
     * Filled only by getItem. Keys compare with BookMallTab's equals and hashCode, so equal tabs
     * share one fragment.
     */
    public final ConcurrentHashMap<BookMallTab, AbsBookMallTabFragment> fragmentCache = new ConcurrentHashMap<>();
    public boolean initialized;
    public final ThreeColorBlockWaterFlowScrollbar scrollbar;
    public final TabListView tabListView;
    /**
     * The page at position i belongs to tabKeys[i], and getCount is the list's size.
     */
    public final CopyOnWriteArrayList<BookMallTab> tabKeys = new CopyOnWriteArrayList<>();
    public final MallViewModel viewModel;
    public final ViewPager viewPager;

    @Override
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "item");
        // -2 is PagerAdapter.POSITION_NONE. Returning it for every object makes the pager discard
        // and rebuild all pages whenever the data set changes.
        return -2;
    }

    /**
     * The int is a mask of defaulted arguments, and bit 1 replaces tabScene with TabScene.Unkown.
     * Mask 3 therefore yields Unkown, while mask 2 keeps the given scene. The str argument is not
     * forwarded, and the new fragment gets a null title.
     */
    public static AbsBookMallTabFragment createCommonFragment(TabFragmentPagerAdapter tabFragmentPagerAdapter, TabScene tabScene, String str, int i) {
        if ((i & 1) != 0) {
            tabScene = TabScene.Unkown;
        }
        return new BookMallCommonTabFragment(tabFragmentPagerAdapter.viewModel, tabFragmentPagerAdapter.fragment, tabScene, null);
    }

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, AbsBookMallFragment<?> absBookMallFragment, MallViewModel mallViewModel, ViewPager viewPager, TabListView tabListView, ThreeColorBlockWaterFlowScrollbar threeColorBlockWaterFlowScrollbar) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(absBookMallFragment, "fragment");
        this.fragment = absBookMallFragment;
        this.viewModel = mallViewModel;
        this.viewPager = viewPager;
        this.tabListView = tabListView;
        this.scrollbar = threeColorBlockWaterFlowScrollbar;
        this.initialized = true;
    }

    @Override
    public int getCount() {
        return this.tabKeys.size();
    }

    @Override
    public long getItemId(int i) {
        // FragmentPagerAdapter uses this id to tag the fragment it attaches. Because it calls
        // getItem, asking for the id of an uncached tab creates and caches that tab's fragment.
        return getItem(i).hashCode();
    }

    public final int getCurrentPosition() {
        ViewPager pager = this.viewPager;
        if (pager != null) {
            return pager.getCurrentItem();
        }
        // Without a pager this gives -1, which getFragmentAt turns into null.
        return -1;
    }

    public final AbsBookMallTabFragment getCurrentFragment() {
        return getFragmentAt(getCurrentPosition());
    }

    public final AbsBookMallTabFragment getFragment(int i) {
        return getFragmentAt(i);
    }

    public final AbsBookMallTabFragment getFragmentAt(int i) {
        BookMallTab tab;
        // Yields null when there are no tabs, when the index is negative or past the end, or when
        // the tab has no cached fragment yet. For example, with 3 tabs, i = 3 finds no key and
        // returns null.
        if (getCount() <= 0 || i < 0 || (tab = CollectionsKt.getOrNull(this.tabKeys, i)) == null) {
            return null;
        }
        return this.fragmentCache.get(tab);
    }

    @Override
    public AbsBookMallTabFragment getItem(int i) {
        AbsBookMallTabFragment newFragment;
        BookMallTab tab = CollectionsKt.getOrNull(this.tabKeys, i);
        // For an index with no tab, debug builds throw. Otherwise the failure is reported through
        // ErrorReporter.ensure when one is set, and a new uncached common fragment with scene
        // Unkown is returned.
        if (tab == null) {
            if (DebugChecker.isDebug(BaseApplication.getContext())) {
                throw sneakyThrow(new IllegalAccessException(null));
            }
            IEnsure iEnsure = ErrorReporter.ensure;
            if (iEnsure != null) {
                iEnsure.ensureNotReachHere();
            }
            return createCommonFragment(this, null, null, 3);
        }
        AbsBookMallTabFragment absBookMallTabFragment = this.fragmentCache.get(tab);
        if (absBookMallTabFragment != null) {
            return absBookMallTabFragment;
        }
        TabScene scene = tab.getScene();
        // Ordinal 1 builds a novel fragment, 2 a comic fragment and 4 a short video fragment. Any
        // other ordinal builds a common fragment, and mask 2 keeps the scene on it.
        int ordinal = scene.ordinal();
        if (ordinal == 1) {
            newFragment = new BookMallNovelTabFragment(this.viewModel, this.fragment);
        } else if (ordinal != 2) {
            newFragment = ordinal != 4 ? createCommonFragment(this, scene, null, 2) : new BookMallShortVideoTabFragment(this.viewModel, this.fragment);
        } else {
            newFragment = new BookMallComicTabFragment(this.viewModel, this.fragment);
        }
        // Storing the fragment before returning it makes later getItem and getFragmentAt calls for
        // this tab return the same instance.
        this.fragmentCache.put(tab, newFragment);
        return newFragment;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the given exception is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw before the call.
        throw (T) thrown;
    }
}
