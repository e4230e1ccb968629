/*
 * Declares the book mall tab fragment for TabScene.ShortPlay, titled "Drama", which adds cell
 * factories for short video cards and series pages and listens on the message bus. It registers
 * when the base class calls onBusRegister and unregisters in onDestroy, so it receives events only
 * between those calls. Each SeriesPageChangedEvent is forwarded to every SeriesPageHolder in the
 * recycler client's data list, and the holders handle the change themselves.
 */
package com.fenrivel.novel.pages.bookmall.tab;

import android.view.View;

import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;
import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.InfiniteDoubleColumnsWithDarkHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.InfiniteDoubleColumnsWithLightHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.InfiniteDoubleColumnsWithNoCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.NewVideoCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.shortvideo.ShortVideoInfiniteDoubleColumnsHolder;
import com.fenrivel.novel.rpc.model.TabScene;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import lib.novel.biz.service.series.SeriesPageChangedEvent;
import shared.novel.base.adapter.recycler.HolderFactory;
import app.novel.main.pages.bookmall.holder.ListHolderFactory;
import app.novel.base.adapter.factory.TypedHolderFactory;
import app.novel.main.pages.bookmall.shortvideo.series.SeriesPageHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BookMallShortVideoTabFragment extends AbsBookMallTabFragment {
    /**
     * Cleared both by clearViewCache and in onDestroyView, so it keeps no View past the view's
     * lifetime.
     */
    public Map<Integer, View> viewCache9 = new LinkedHashMap<>();

    @Override
    public int getSkeletonType() {
        // layout resource id
        return 2131559323;
    }

    @Override
    public void clearViewCache() {
        this.viewCache9.clear();
    }

    @Override
    public void onBusRegister() {
        super.onBusRegister();
        // Registering lets the @Subscriber method onSeriesPageChanged receive events. The matching
        // unregister is in onDestroy rather than onDestroyView, so registration spans the whole
        // fragment lifetime, including times when only its view is gone.
        BusProvider.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache9.clear();
    }

    @Override
    public List<HolderFactory<?>> createCellFactories() {
        // Each TypedHolderFactory is given a data class and one of the singleton lambdas, which
        // builds a holder from the parent ViewGroup. For example, NewVideoCardHolder.VideoCardData
        // is paired with NewVideoCardHolderFactory, and SeriesPageHolder items are paired with
        // ShortVideoHorizonListHolderFactory. ListHolderFactory receives this tab's scene.
        return CollectionsKt.listOf(new TypedHolderFactory<>(SeriesPageHolder.class, ShortVideoHorizonListHolderFactory.INSTANCE), new TypedHolderFactory<>(NewVideoCardHolder.VideoCardData.class, NewVideoCardHolderFactory.INSTANCE), new ListHolderFactory(getTabScene()), new TypedHolderFactory<>(ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData.class, ShortVideoInfiniteDoubleColumnsHolderFactory.INSTANCE), new TypedHolderFactory<>(InfiniteDoubleColumnsWithNoCardHolder.NoCardCellData.class, InfiniteDoubleColumnsWithNoCardHolderFactory.INSTANCE), new TypedHolderFactory<>(InfiniteDoubleColumnsWithDarkHolder.DarkCellData.class, InfiniteDoubleColumnsWithDarkHolderFactory.INSTANCE), new TypedHolderFactory<>(InfiniteDoubleColumnsWithLightHolder.LightCellData.class, InfiniteDoubleColumnsWithLightHolderFactory.INSTANCE));
    }

    @Subscriber
    public final void onSeriesPageChanged(SeriesPageChangedEvent seriesPageChangedEvent) {
        Intrinsics.checkNotNullParameter(seriesPageChangedEvent, "event");
        // Any item that is not a SeriesPageHolder becomes null before the cast, so the cast cannot
        // fail and the null check skips it. For a list [header, seriesA, card], only seriesA
        // receives the event.
        for (Object next : getRecyclerClient().dataList) {
            if (!(next instanceof SeriesPageHolder)) {
                next = null;
            }
            SeriesPageHolder seriesPageHolder = (SeriesPageHolder) next;
            if (seriesPageHolder != null) {
                seriesPageHolder.onSeriesPageChanged(seriesPageChangedEvent);
            }
        }
    }

    public BookMallShortVideoTabFragment(MallViewModel mallViewModel, AbsBookMallFragment<?> absBookMallFragment) {
        super(mallViewModel, absBookMallFragment, TabScene.ShortPlay, "Drama");
        Intrinsics.checkNotNullParameter(absBookMallFragment, "bookMallFragment");
    }
}
