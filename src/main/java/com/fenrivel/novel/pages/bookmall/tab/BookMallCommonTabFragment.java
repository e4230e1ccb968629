/*
 * Declares a generic book mall tab fragment whose scene and title come from the caller. It uses
 * the same skeleton layout id as the comic tab and empties its view map on a cache reset and when
 * its view is destroyed.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BookMallCommonTabFragment extends AbsBookMallTabFragment {
    /**
     * Holds View references and is cleared in onDestroyView so none outlive the fragment's view.
     */
    public Map<Integer, View> viewCache7 = new LinkedHashMap<>();

    @Override
    public int getSkeletonType() {
        // layout resource id
        return 2131559299;
    }

    @Override
    public void clearViewCache() {
        this.viewCache7.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache7.clear();
    }

    public BookMallCommonTabFragment(MallViewModel mallViewModel, AbsBookMallFragment<?> absBookMallFragment, TabScene tabScene, String str) {
        super(mallViewModel, absBookMallFragment, tabScene, str);
        Intrinsics.checkNotNullParameter(absBookMallFragment, "bookMallFragment");
        // Both checks run after super has already received the arguments. A null title passes
        // through unchecked, and TabFragmentPagerAdapter.createCommonFragment always passes null
        // for it.
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");
    }
}
