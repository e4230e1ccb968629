/*
 * Declares the book mall tab fragment for TabScene.Comic with the title "Comics". It supplies its
 * own skeleton layout id and empties its view map whenever the view cache is reset or the
 * fragment's view is destroyed.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BookMallComicTabFragment extends AbsBookMallTabFragment {
    /**
     * Maps integer keys to View objects, so it is emptied in onDestroyView to keep no views from a
     * destroyed hierarchy.
     */
    public Map<Integer, View> viewCache6 = new LinkedHashMap<>();

    @Override
    public int getSkeletonType() {
        // layout resource id
        return 2131559299;
    }

    @Override
    public void clearViewCache() {
        this.viewCache6.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache6.clear();
    }

    public BookMallComicTabFragment(MallViewModel mallViewModel, AbsBookMallFragment<?> absBookMallFragment) {
        super(mallViewModel, absBookMallFragment, TabScene.Comic, "Comics");
        // Java requires the superclass constructor to run first, so this check throws only after a
        // null host fragment has already been passed up.
        Intrinsics.checkNotNullParameter(absBookMallFragment, "bookMallFragment");
    }
}
