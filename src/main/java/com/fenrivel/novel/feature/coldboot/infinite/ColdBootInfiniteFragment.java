/*
 * Fragment for the infinite cold-boot book list. bindData fills the RecyclerView from the shared
 * UgManager book cell model and adds a footer holding a load-more view and an all-shown view. If
 * the model has no more pages, it shows the done state at once. The scroll listener added in
 * bindListener triggers further loads through the view model. observeData attaches a
 * LoadMoreObserver that appends each page of results to the adapter and switches the footer views.
 * The close icon finishes the activity, and the page also finishes when no book cell model exists.
 */
package com.fenrivel.novel.feature.coldboot.infinite;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.coldboot.databinding.FragmentColdBootInfiniteBinding;
import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;
import com.fenrivel.novel.pages.referral.floatview.GoldCoinFragment;

import e.books.reading.apps.coldboot.R;

import io.reactivex.functions.Consumer;

import shared.novel.app.data.model.book.BookItemModel;
import lib.novel.feature.growth.ug.UgManager;
import shared.novel.app.feature.ug.infinite.holder.InfiniteBookHolderFactory;
import shared.novel.app.report.ReportHelper;
import shared.novel.base.page.PageStateHelper;
import shared.novel.base.report.ReportParams;
import shared.novel.base.util.Logger2;
import shared.novel.base.util.ViewClicks;
import shared.toolkit.android.common.core.ext.ContextUtils;

import java.util.concurrent.TimeUnit;

public final class ColdBootInfiniteFragment extends GoldCoinFragment<FragmentColdBootInfiniteBinding> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Footer child views that stay null until bindData inflates the footer, so every use checks
     * for null.
     */
    public View allShownView;
    /**
     * Adapter shared with LoadMoreObserver, which appends later pages to it.
     */
    public RecyclerHeaderFooterClient footerClient;
    public View loadMoreView;
    /**
     * 24dp in pixels from the system density, rounded by adding 0.5 before truncation; density
     * 2.75 gives 66.5, stored as 66.
     */
    public final int scrollThreshold = (int) (24.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public ColdBootInfiniteViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cold_boot_infinite;
    }

    @Override
    public boolean shouldShowCoin() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing showCoin key both mean no coins.
        return arguments != null && arguments.getBoolean("showCoin");
    }

    @Override
    public void initViewModel() {
        this.viewModel = createViewModel(ColdBootInfiniteViewModel.class);
    }

    @Override
    public void observeData() {
        ColdBootInfiniteViewModel coldBootInfiniteViewModel = this.viewModel;
        if (coldBootInfiniteViewModel != null) {
            // Observed with this fragment as lifecycle owner, so updates stop when it is
            // destroyed.
            coldBootInfiniteViewModel.bookListLiveData.observe(this, new LoadMoreObserver<>(coldBootInfiniteViewModel, this));
        }
    }

    @Override
    public void bindListener() {
        FragmentColdBootInfiniteBinding fragmentColdBootInfiniteBinding = this.binding;
        if (fragmentColdBootInfiniteBinding != null) {
            // The listener reads viewModel state and the footer views from this fragment.
            fragmentColdBootInfiniteBinding.rvBookList.addOnScrollListener(new ColdBootInfiniteFragment$bindListener$$inlined$apply$lambda$1(fragmentColdBootInfiniteBinding, this));
            // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
            // calls finish once.
            ViewClicks.clicks(fragmentColdBootInfiniteBinding.ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object obj) {
                    Activity activity = ColdBootInfiniteFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            ViewClicks.clicks(fragmentColdBootInfiniteBinding.ivSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object obj) {
                    // The position is tagged only when the activity supplies report params; search
                    // opens either way.
                    ReportParams reportParams = ContextUtils.getReportParams(ColdBootInfiniteFragment.this.getActivity());
                    if (reportParams != null) {
                        reportParams.extras.put("position", "vertical_trending");
                    }
                    ReportHelper.INSTANCE.openSearch(ColdBootInfiniteFragment.this.getContext(), null, reportParams);
                }
            });
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        FragmentColdBootInfiniteBinding fragmentColdBootInfiniteBinding = this.binding;
        if (!(fragmentColdBootInfiniteBinding == null || fragmentColdBootInfiniteBinding.tvTitle == null)) {
            UgBookCellModel bookCellModel = UgManager.getInstance().bookCellModel;
            // The title is the cell name, or null text when no cell model exists.
            fragmentColdBootInfiniteBinding.tvTitle.setText(bookCellModel != null ? bookCellModel.getCellName() : null);
        }
        FragmentColdBootInfiniteBinding fragmentColdBootInfiniteBinding2 = this.binding;
        if (!(fragmentColdBootInfiniteBinding2 == null || fragmentColdBootInfiniteBinding2.ivSearch == null)) {
            ImageView imageView = fragmentColdBootInfiniteBinding2.ivSearch;
            UgBookCellModel bookCellModel2 = UgManager.getInstance().bookCellModel;
            // The search icon stays hidden (GONE) unless the cell model exists and enables
            // search.
            imageView.setVisibility(bookCellModel2 != null && bookCellModel2.isSearchEnable() ? View.VISIBLE : View.GONE);
        }
        // A fresh adapter is built on each bindData call, with book items rendered by the infinite
        // holder factory.
        this.footerClient = new RecyclerHeaderFooterClient();
        RecyclerHeaderFooterClient recyclerHeaderFooterClient = this.footerClient;
        recyclerHeaderFooterClient.register(BookItemModel.class, new InfiniteBookHolderFactory());
        FragmentColdBootInfiniteBinding fragmentColdBootInfiniteBinding3 = this.binding;
        if (!(fragmentColdBootInfiniteBinding3 == null || fragmentColdBootInfiniteBinding3.rvBookList == null)) {
            RecyclerView recyclerView = fragmentColdBootInfiniteBinding3.rvBookList;
            // Vertical orientation, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 1);
            Context context = getContext();
            // The divider drawable is set only when the fragment still has a context.
            if (context != null) {
                dividerItemDecorationFixed.divider = ContextCompat.getDrawable(context, 2131232895);
            }
            recyclerView.addItemDecoration(dividerItemDecorationFixed);
            recyclerView.setAdapter(this.footerClient);
            // Inflated without attaching, so the adapter can add it as a footer; its two children
            // are kept for toggling later.
            View footer = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.holder_ug_infinite_footer, recyclerView, false);
            this.allShownView = footer.findViewById(R.id.all_has_shown);
            this.loadMoreView = footer.findViewById(R.id.load_more);
            RecyclerHeaderFooterClient recyclerHeaderFooterClient2 = this.footerClient;
            if (recyclerHeaderFooterClient2 != null) {
                recyclerHeaderFooterClient2.addFooter(footer);
            }
        }
        // The first page comes from the cell model; a null model sets null data.
        RecyclerClient recyclerClient = this.footerClient;
        if (recyclerClient != null) {
            UgBookCellModel bookCellModel3 = UgManager.getInstance().bookCellModel;
            recyclerClient.setData(bookCellModel3 != null ? bookCellModel3.getBookList() : null);
        }
        UgBookCellModel bookCellModel4 = UgManager.getInstance().bookCellModel;
        // When the model already says there are no more pages, the list is set again, the page
        // state is updated and the footer switches to the all-shown view without any scroll.
        if (bookCellModel4 != null && !bookCellModel4.hasMore()) {
            RecyclerClient recyclerClient2 = this.footerClient;
            if (recyclerClient2 != null) {
                UgBookCellModel bookCellModel5 = UgManager.getInstance().bookCellModel;
                recyclerClient2.setData(bookCellModel5 != null ? bookCellModel5.getBookList() : null);
            }
            PageStateHelper.update(getActivity(), false, 2);
            UgBookCellModel bookCellModel6 = UgManager.getInstance().bookCellModel;
            if (bookCellModel6 != null && !bookCellModel6.hasMore()) {
                showLoadDone();
            }
        }
    }

    /**
     * Hides the loading view and shows the all-shown view; called here and by LoadMoreObserver
     * once the state has no more pages.
     */
    public final void showLoadDone() {
        View view = this.loadMoreView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = this.allShownView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        Logger2.i("ColdBootInfiniteFragment", "show load done");
    }

    @Override
    public void finishIfNoBookCell() {
        // Without a cell model there is nothing to list, so the host activity is closed and the
        // error is logged.
        if (UgManager.getInstance().bookCellModel == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            Logger2.e("ColdBootInfiniteFragment", "finish cold start infinite page caused by null bookCellModel");
        }
    }
}
