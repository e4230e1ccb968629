/*
 * LiveData observer that receives each load-more result from the view model and updates the
 * fragment's list. A successful result appends any non-empty page to the adapter and shows the
 * all-shown footer once the view model's list state has no more pages. A failed result hides both
 * footer views and logs the error.
 */
package com.fenrivel.novel.feature.coldboot.infinite;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenrivel.baselib.adapter.RecyclerClient;

import shared.novel.app.data.model.book.BookItemModel;
import shared.novel.base.event.result.DataResult;
import shared.novel.base.util.Logger2;
import shared.toolkit.android.common.core.ext.ContextUtils;

import java.util.List;

public final class LoadMoreObserver<T> implements Observer {
    public final ColdBootInfiniteFragment fragment;
    public final ColdBootInfiniteViewModel model;

    public LoadMoreObserver(ColdBootInfiniteViewModel coldBootInfiniteViewModel, ColdBootInfiniteFragment coldBootInfiniteFragment) {
        this.model = coldBootInfiniteViewModel;
        this.fragment = coldBootInfiniteFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The raw Observer hands in an Object, which is cast to DataResult and passed to the typed
        // overload.
        onChanged((DataResult) obj);
    }

    public final void onChanged(DataResult<? extends List<BookItemModel>> result) {
        List<BookItemModel> list = result.data;
        if (result.isSuccess()) {
            // An empty or null page appends nothing but still reaches the end-of-list check below.
            if (!ContextUtils.isEmpty(list)) {
                RecyclerClient recyclerClient = this.fragment.footerClient;
                if (recyclerClient != null) {
                    recyclerClient.addData(list, false, true, true);
                }
            }
            // Read from the view model after the result arrives, so the footer flips to all-shown
            // on the last page.
            if (!this.model.bookListState.hasMore) {
                ColdBootInfiniteFragment coldBootInfiniteFragment = this.fragment;
                int i = ColdBootInfiniteFragment.DEFAULT_POSITION;
                coldBootInfiniteFragment.showLoadDone();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("load more data success\uff0cappend size = ");
            sb.append(list != null ? Integer.valueOf(list.size()) : null);
            Logger2.i("ColdBootInfiniteFragment", sb.toString());
            return;
        }
        // On failure neither footer view stays visible (8 is GONE).
        View view = this.fragment.allShownView;
        if (view != null) {
            view.setVisibility(8);
        }
        View view2 = this.fragment.loadMoreView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        Logger2.i("ColdBootInfiniteFragment", "show load error");
        Logger2.e("ColdBootInfiniteFragment", "load more data failed: " + result.error);
    }
}
