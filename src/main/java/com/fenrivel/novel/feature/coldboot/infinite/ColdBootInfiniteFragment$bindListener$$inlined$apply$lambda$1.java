/*
 * Scroll listener attached to the infinite cold-boot book list. On scroll-state changes it
 * forwards to the gold coin controller when the fragment shows coins. On each scroll it fades the
 * top pattern image. Once the list is within 300dp of its end or cannot scroll down, it shows the
 * load-more footer and starts a fetch of more books through the fragment's view model. A
 * disposable stored on the view model stops a second fetch from starting while one is running.
 */
package com.fenrivel.novel.feature.coldboot.infinite;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.feature.coldboot.databinding.FragmentColdBootInfiniteBinding;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import lib.novel.feature.growth.ug.UgManager;
import shared.novel.app.feature.ug.infinite.BookListErrorHandler;
import shared.novel.app.feature.ug.infinite.BookListMapper;
import shared.novel.app.feature.ug.infinite.BookListState;
import shared.novel.app.feature.ug.infinite.BookListSuccessHandler;
import lib.novel.app.service.ServiceManager;
import shared.novel.base.util.Logger2;
import shared.toolkit.android.common.core.ext.ContextUtils;

public final class ColdBootInfiniteFragment$bindListener$$inlined$apply$lambda$1 extends RecyclerView.OnScrollListener {
    public final FragmentColdBootInfiniteBinding $this_apply;
    public final ColdBootInfiniteFragment this$0;

    public ColdBootInfiniteFragment$bindListener$$inlined$apply$lambda$1(FragmentColdBootInfiniteBinding fragmentColdBootInfiniteBinding, ColdBootInfiniteFragment coldBootInfiniteFragment) {
        this.$this_apply = fragmentColdBootInfiniteBinding;
        this.this$0 = coldBootInfiniteFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        ColdBootInfiniteFragment coldBootInfiniteFragment = this.this$0;
        // Coin tracking runs only when the fragment was created with the showCoin argument set.
        if (coldBootInfiniteFragment.shouldShowCoin()) {
            ServiceManager.getService(ILuckyCatLiteService.class).getGoldCoinController().onScrollStateChanged(coldBootInfiniteFragment.getActivity(), recyclerView, i);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        float scrollOffset = (float) recyclerView.computeVerticalScrollOffset();
        // Alpha falls linearly with offset until the offset passes scrollThreshold (24dp in
        // pixels), then drops to 0. With density 2 the threshold is 48px, so offset 30 gives 1 -
        // 30/250 = 0.88 and offset 49 gives 0.
        float alpha = scrollOffset > ((float) this.this$0.scrollThreshold) ? 0.0f : 1.0f - (scrollOffset / 250);
        ImageView imageView = this.$this_apply.ivTopPattern;
        imageView.setAlpha(alpha);
        // near the end of the list, or unable to scroll further
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() - ContextUtils.dpToPx(this.this$0.getSafeContext(), 300.0f) || !recyclerView.canScrollVertically(1)) {
            // Reached, for example, with range 5000px, extent 1500px and density 2 (300dp = 600px)
            // once the offset reaches 2900px.
            ColdBootInfiniteFragment coldBootInfiniteFragment = this.this$0;
            ColdBootInfiniteViewModel coldBootInfiniteViewModel = coldBootInfiniteFragment.viewModel;
            if (coldBootInfiniteViewModel != null && coldBootInfiniteViewModel.bookListState.hasMore) {
                View view = coldBootInfiniteFragment.allShownView;
                if (view != null) {
                    // Hides the all-shown footer (8 is GONE), then the next step shows the loading
                    // one (0 is VISIBLE).
                    view.setVisibility(8);
                }
                View view2 = coldBootInfiniteFragment.loadMoreView;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                Logger2.i("ColdBootInfiniteFragment", "show load more");
                ColdBootInfiniteViewModel coldBootInfiniteViewModel2 = coldBootInfiniteFragment.viewModel;
                if (coldBootInfiniteViewModel2 != null) {
                    Disposable loadDisposable = coldBootInfiniteViewModel2.loadDisposable;
                    // A live disposable means a fetch is still running, so this scroll adds no
                    // second request.
                    if (loadDisposable != null && !loadDisposable.isDisposed()) {
                        Logger2.i("ColdBootInfiniteViewModel", "ignore load more data request for another loading request is running");
                    } else {
                        BookListState bookListState = coldBootInfiniteViewModel2.bookListState;
                        // Fetches from the state's current offset and maps the response through
                        // BookListMapper with that same state.
                        Observable observable = UgManager.getInstance().getMoreBooks(bookListState.offset).map(new BookListMapper<>(bookListState));
                        // Work runs on the io scheduler and results land on the main thread;
                        // saving the disposable is what lets the guard above see this request.
                        coldBootInfiniteViewModel2.loadDisposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookListSuccessHandler(coldBootInfiniteViewModel2), new BookListErrorHandler(coldBootInfiniteViewModel2));
                    }
                }
            }
        }
    }
}
