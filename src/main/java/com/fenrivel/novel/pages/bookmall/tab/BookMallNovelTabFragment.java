/*
 * Declares the book mall tab fragment for TabScene.Novel with the title "Novels". It has its own
 * skeleton layout id and clears its view map on a cache reset and when its view is destroyed.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BookMallNovelTabFragment extends AbsBookMallTabFragment {
    /**
     * Holds View references and is emptied when the view is destroyed so no stale views stay
     * reachable.
     */
    public Map<Integer, View> viewCache8 = new LinkedHashMap<>();

    @Override
    public int getSkeletonType() {
        // layout resource id
        return 2131559317;
    }

    @Override
    public void clearViewCache() {
        this.viewCache8.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache8.clear();
    }

    public BookMallNovelTabFragment(MallViewModel mallViewModel, AbsBookMallFragment<?> absBookMallFragment) {
        super(mallViewModel, absBookMallFragment, TabScene.Novel, "Novels");
        // Runs after super because Java demands the superclass constructor first, so a null host
        // fragment is rejected only after the base class has received it.
        Intrinsics.checkNotNullParameter(absBookMallFragment, "bookMallFragment");
    }
}
