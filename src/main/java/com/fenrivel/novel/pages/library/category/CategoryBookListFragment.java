/*
 * Lists one category's books page by page. loadMore asks the repository for ten books from
 * viewModel.offset under the current filter and stores the response in itemsLiveData. showBooks
 * observes that value, appends rows and switches the CommonLayout between loading, content, empty
 * and error. The view model holds the offset, canLoadMore, the running subscription and the last
 * result, so they outlive a new view or fragment; initObservers then starts over from the first
 * page. A filter change from the message bus, or a retry from the error state, goes through
 * reload, which drops the running load and the rows before loading again.
 */
package com.fenrivel.novel.pages.library.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.novel.page.library.category.data.CategoryCellTarget;
import app.core.novel.page.library.category.data.CategoryData;
import app.core.novel.page.library.category.data.FilterChangeEvent;
import app.core.novel.page.library.category.data.FilterCache;
import app.novel.main.rpc.api.model.BookListResponse;
import core.shared.main.mall.model.cell.BookCell;
import e.books.reading.apps.R;
import e.books.reading.apps.databinding.FragmentCategoryDetailListBinding;
import lib.novel.app.router.SmartRouter;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import com.fenrivel.novel.rpc.model.RuleValuePair;
import shared.app.base.data.resource.Resource;
import shared.core.biz.mall.model.book.BookInfo;
import shared.novel.base.adapter.recycler.HolderFactory;

/**
 * One page of a category tab: the category's books (argument "category_data"), a row each, loaded
 * ten at a time as the list nears its end, under the filter value chosen on the tab.
 */
public final class CategoryBookListFragment extends MBaseFragment<FragmentCategoryDetailListBinding> {
    /**
     * The page size sent with each request; the offset advances by the books actually returned,
     * not by this value.
     */
    private static final long PAGE_SIZE = 10L;

    public CategoryData categoryData;
    /** The cell the tab was opened from, when it names this category. */
    public CategoryCellTarget targetCell;
    public final RecyclerClient mRecyclerClient = new RecyclerClient();
    public CategoryTabViewModel viewModel;
    public CommonLayout commonLayout;
    /** The filter value the books are loaded under; empty for all. */
    public String filter = "";
    /**
     * The result last drawn. showBooks compares by reference, so a result delivered twice is drawn
     * only once.
     */
    private Resource<BookListResponse> shownResult;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_detail_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing or wrongly typed arguments fall back to an empty CategoryData instead of
        // failing.
        Serializable data = getArguments() != null ? getArguments().getSerializable("category_data") : null;
        categoryData = data instanceof CategoryData ? (CategoryData) data : new CategoryData();
        targetCell = categoryData.targetCell;
        RuleValuePair chosen = FilterCache.getInstance().get(categoryData.tabId);
        // The filter last chosen on this tab, kept in FilterCache, outlives the fragment; no
        // choice, or a choice with a null value, means all books.
        filter = chosen != null && chosen.value != null ? chosen.value : "";
        viewModel = getViewModel(CategoryTabViewModel.class);
        // The fragment is registered here and unregistered in onDestroy, so filter events reach it
        // even while it has no view; reload handles that case.
        BusProvider.register(this);
    }

    @Override
    public void initViews() {
        FragmentCategoryDetailListBinding binding = this.binding;
        mRecyclerClient.register(BookCellModel.class, (HolderFactory<BookCellModel>) BookCellHolder::new);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mRecyclerClient);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the end of the list, and also when the rows
                // do not fill the screen, so every scroll there calls loadMore, which ignores
                // calls while a page is loading.
                if (!recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // The CommonLayout wraps the list, and its retry action calls reload.
        commonLayout = CommonLayout.createInstance(binding.recyclerView, this::reload);
        FrameLayout root = binding.rootLayout;
        root.addView(commonLayout);
        // A list that still holds rows shows them at once; an empty list waits in the loading
        // state.
        commonLayout.switchState(mRecyclerClient.isDataEmpty() ? CommonLayout.STATE_LOADING : CommonLayout.STATE_CONTENT);
    }

    @Override
    public void initObservers() {
        if (viewModel.offset != 0 && mRecyclerClient.isDataEmpty()) {
            // The fragment was made anew: the pages loaded so far are loaded again from the first.
            shownResult = viewModel.itemsLiveData.getValue();
            if (viewModel.listDisposable != null) {
                viewModel.listDisposable.dispose();
            }
            viewModel.reset();
        }
        viewModel.itemsLiveData.observe(getViewLifecycleOwner(), this::showBooks);
    }

    @Override
    public void initData() {
        // Only a list with offset 0 loads here; a nonzero offset means pages were already
        // requested.
        if (viewModel.offset == 0) {
            loadMore();
        }
    }

    /** Loads the next page unless one is loading or there is no more. */
    public void loadMore() {
        // A subscription that is not yet disposed counts as a load in progress, so scroll events
        // that arrive while a page loads start no second request.
        if (!viewModel.canLoadMore || (viewModel.listDisposable != null && !viewModel.listDisposable.isDisposed())) {
            return;
        }
        // The offset and filter are read now, so the response advances the offset from the value
        // it asked with.
        final long offset = viewModel.offset;
        final String requested = filter;
        viewModel.listDisposable = viewModel.repository.loadBooks(categoryData.categoryId, requested, offset, PAGE_SIZE).subscribe(
                response -> {
                    List<ApiBookInfo> books = response.data != null && response.data.books != null ? response.data.books : Collections.emptyList();
                    // For example, offset 20 with seven books returned gives 27. A missing book
                    // list adds 0, and missing data or hasMore false stops further loads.
                    viewModel.offset = offset + books.size();
                    viewModel.canLoadMore = response.data != null && response.data.hasMore;
                    viewModel.itemsLiveData.setValue(Resource.success(response));
                },
                error -> viewModel.itemsLiveData.setValue(Resource.error(String.valueOf(error.getMessage()), null)));
    }

    /** Starts the list over from its first page. */
    public void reload() {
        // The running load is disposed first, so its response cannot add a page from the old
        // filter after the rows are cleared.
        if (viewModel.listDisposable != null) {
            viewModel.listDisposable.dispose();
        }
        viewModel.reset();
        mRecyclerClient.clearData();
        // Without a view the first page loads when the view is made.
        if (getView() != null && commonLayout != null) {
            commonLayout.switchState(CommonLayout.STATE_LOADING);
            loadMore();
        }
    }

    private void showBooks(Resource<BookListResponse> result) {
        // A page is shown once: the same result comes again when the view is made anew.
        if (result == null || result == shownResult) {
            return;
        }
        shownResult = result;
        if (result.isFailed() || result.getData() == null || result.getData().data == null) {
            // A failed later page leaves the rows already shown; only an empty list switches to
            // the error state and its retry.
            if (mRecyclerClient.isDataEmpty()) {
                commonLayout.switchState(CommonLayout.STATE_ERROR);
            }
            return;
        }
        List<ApiBookInfo> books = result.getData().data.books;
        List<BookCellModel> rows = new ArrayList<>();
        if (books != null) {
            for (ApiBookInfo book : books) {
                // Null books and books without an id get no row, although they still advanced the
                // offset; a first page of only such books shows the empty state.
                if (book != null && !TextUtils.isEmpty(book.id)) {
                    rows.add(new BookCellModel(book));
                }
            }
        }
        mRecyclerClient.addData(rows);
        commonLayout.switchState(mRecyclerClient.isDataEmpty() ? CommonLayout.STATE_EMPTY : CommonLayout.STATE_CONTENT);
    }

    /** A filter value was chosen on this page's tab: the books are loaded again under it. */
    @Subscriber
    public void onFilterChange(FilterChangeEvent event) {
        // Events with no value or no tab, events for another tab, and the filter already in use
        // are ignored, so choosing the same value twice does not reload.
        if (event.filterValue == null || event.tabId == null || event.tabId != categoryData.tabId
                || event.filterValue.equals(filter)) {
            return;
        }
        filter = event.filterValue;
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
        // The view model can outlive the fragment, so the load started here is disposed to stop it
        // writing into the view model afterwards.
        if (viewModel != null && viewModel.listDisposable != null) {
            viewModel.listDisposable.dispose();
        }
    }

    /** A row of the list: a cell of one book. */
    public static final class BookCellModel extends BookCell {
        public BookCellModel(ApiBookInfo book) {
            // The book goes through the BookCell parser as a one-item list, and the holder reads
            // it back at index 0.
            setBookList(parseBookData(Collections.singletonList(book)));
        }
    }

    /** Shows the row's book (cover, name, author, abstract); a tap opens it in the reader. */
    public final class BookCellHolder extends AbsRecyclerViewHolder<BookCellModel> {
        private final BookCoverView coverView;
        private final TextView titleView;
        private final TextView authorView;
        private final TextView descView;

        public BookCellHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_detail_book, parent, false));
            coverView = itemView.findViewById(R.id.cover_view);
            titleView = itemView.findViewById(R.id.title);
            authorView = itemView.findViewById(R.id.authors);
            descView = itemView.findViewById(R.id.desc);
        }

        @Override
        public void onBind(BookCellModel cell, int position) {
            final BookInfo book = cell.getBookList().get(0);
            coverView.bind(book, null, false, null);
            titleView.setText(book.bookName);
            authorView.setText(book.author);
            descView.setText(book.bookAbstract);
            // As an inner class the holder reads categoryData and filter at tap time, so the
            // report carries the filter in use then; rank counts from 1, so the first row reports
            // rank 1.
            itemView.setOnClickListener(v -> {
                EventParams params = new EventParams().put("module_name", "category")
                        .put("category_name", categoryData.starlingKey).put("status", filter)
                        .put("book_id", book.bookId).put("rank", position + 1);
                EventReporter.report("click_book", params);
                SmartRouter.openReader(v.getContext(), book.bookId, params);
            });
        }
    }
}
