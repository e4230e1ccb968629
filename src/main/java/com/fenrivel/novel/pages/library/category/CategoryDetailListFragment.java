/*
 * Loads and shows one category's books page by page, filtered by the fragment's current filter
 * string. The category id and name come from the arguments in onCreate; initViews then builds a
 * state layout, the list with its adapter, and a lazily created footer that shows loading, error
 * or end-of-list. loadData is the single entry point for requests: a zero offset clears the list,
 * each response appends rows and advances the offset, and the hasMore and hasError flags gate
 * further loads. Loads start from setFilter, from scrolling near the bottom, from an upward drag
 * at the bottom after an error, and from the retry listeners. A filter set before the views exist
 * is held in pendingLoad and loaded once initViews finishes.
 */
package com.fenrivel.novel.pages.library.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import e.books.reading.apps.R;
import e.books.reading.apps.databinding.FragmentCategoryDetailListBinding;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import lib.novel.base.util.AppLogger;
import app.novel.main.common.LazyHelper;
import app.novel.main.pages.bookmall.model.BookInfo;
import app.novel.main.pages.library.category.ErrorRetryListener;
import app.novel.main.pages.library.category.RetryClickListener;
import app.novel.main.rpc.api.BookApi;
import app.novel.main.rpc.api.model.BookListResponse;
import shared.lib.util.common.collection.CollectionUtils;
import app.view.utils.ext.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CategoryDetailListFragment extends MBaseFragment<FragmentCategoryDetailListBinding> {

    /**
     * Set once a drag has retried a failed load, so one gesture retries no more than once; cleared
     * on every touch down.
     */
    public boolean loadTriggered;
    /**
     * Number of books already asked for, sent as the server offset; zero means the next response
     * replaces the list.
     */
    public long loadOffset;
    public String categoryId;

    public String categoryName;

    /**
     * Set when setFilter runs before initViews; initViews then starts the load that setFilter held
     * back.
     */
    public boolean pendingLoad;
    public EventParams eventParams;
    public CategoryBookListAdapter adapter;

    /**
     * Raw Y of the last touch down, used to tell whether a move drags the finger upward.
     */
    public int lastTouchY;

    /**
     * Set by a failed request; while true, scrolling does not load more, and only a drag at the
     * bottom or a retry clears the way.
     */
    public boolean hasError;
    /**
     * Current request; while it is not disposed, loadData returns without starting another.
     */
    public Disposable request;
    public boolean hasMore = true;

    public CommonLayout commonLayout;

    /**
     * Starts empty and is replaced by setFilter, which ignores a value equal to the current one.
     */
    public String currentFilter = "";
    public boolean viewCreated;
    /**
     * The footer is built on first use, so getFootLayout must not run before a context is
     * available; tapping its error view goes to ErrorRetryListener.
     */
    public final Lazy footLayout = LazyHelper.lazy(new Function0<CommonFootLayout>() {
        @Override
        public CommonFootLayout invoke() {
            Context context = getSafeContext();
            Intrinsics.checkNotNullExpressionValue(context, "safeContext");
            CommonFootLayout layout = new CommonFootLayout(context, null, 0, 6);
            layout.setClickErrorViewListener(new ErrorRetryListener(CategoryDetailListFragment.this));
            return layout;
        }
    });
    public final CommonFootLayout getFootLayout() {
        return (CommonFootLayout) footLayout.getValue();
    }

    /**
     * Returns at once when the server has reported no more books or a request is still running.
     * With a zero offset it first empties the list so rows of an older filter vanish before the
     * new page arrives. Each page asks for 10 books at the current offset on an IO thread and
     * handles the result on the main thread.
     */
    public final void loadData() {
        if(!hasMore) return;
        if(request != null && !request.isDisposed()){
            AppLogger.i("CategoryDetailFragment","ignore current request for another loadmore request is running");
            return;
        }
        if(loadOffset == 0){
            if(adapter != null){
                adapter.dataList.clear();
                adapter.dataList.addAll(EmptyList.INSTANCE);
                adapter.notifyDataSetChanged();
            }
        }
        getFootLayout().showLoading();
        AppLogger.i("book_mall","show load more 加载中");
        this.request = BookApi.getService()
                .getCategoryBookList(categoryId,currentFilter,loadOffset,10L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BookListResponse>() {
                    @Override
                    public void accept(BookListResponse response) {
                        // a response for an outdated filter triggers a new request
                        if(!Intrinsics.areEqual(response.filter,currentFilter)){
                            loadData();
                            return;
                        }
                        if(CollectionUtils.isEmpty(response.data.categories)
                            || CollectionUtils.isEmpty(response.data.categoryFilter)){
                            commonLayout.switchState(3);
                        }
                        // A zero offset means a first page, so the list is replaced rather than
                        // appended to.
                        if(loadOffset == 0){
                            commonLayout.switchState(2);
                            if(adapter != null) {
                                List<ApiBookInfo> books = response.data.books;
                                ArrayList<BookInfo> list = new ArrayList<>();
                                if (books != null) {
                                    for (ApiBookInfo bookInfo : books) {
                                        // Entries that are null or have an empty id are dropped
                                        // before they reach the adapter.
                                        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.id)) {
                                            Intrinsics.checkNotNullParameter(bookInfo, "bookInfo");
                                            list.add(new BookInfo(bookInfo, null, null, 4));
                                        }
                                    }
                                }
                                adapter.dataList.clear();
                                adapter.dataList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }else{
                            if(adapter != null) {
                                List<ApiBookInfo> books = response.data.books;
                                ArrayList<BookInfo> list = new ArrayList<>();
                                if (books != null) {
                                    for (ApiBookInfo bookInfo : books) {
                                        if (bookInfo != null && !TextUtils.isEmpty(bookInfo.id)) {
                                            Intrinsics.checkNotNullParameter(bookInfo, "bookInfo");
                                            list.add(new BookInfo(bookInfo, null, null, 4));
                                        }
                                    }
                                }
                                adapter.dataList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The offset grows by the raw count from the server, not by the kept rows:
                        // offset 0, 10 books returned, one with an empty id, gives 9 rows and an
                        // offset of 10, so the next page starts where the server left off.
                        loadOffset += response.data.books.size();
                        // Once the server reports no more books, loadData returns early until
                        // setFilter sets hasMore again.
                        hasMore = response.data.hasMore;
                        if(!hasMore){
                            getFootLayout().showNoMore();
                            AppLogger.i("book_mall","show load done 已展示全部内容");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // The failure is only flagged and shown in the footer; the offset is kept,
                        // so a retry asks for the same page again.
                        hasError = true;
                        getFootLayout().showError();
                        AppLogger.i("book_mall","show load error 加载失败，点击重试");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_detail_list;
    }

    @Override
    public void initViews() {
        // Order matters: the state layout is built around the list first, then initRv creates the
        // adapter that the footer is added to.
        initCommonLayout();
        initRv();
        // the foot layout is added as a footer of the adapter
        CategoryBookListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            View view = getFootLayout();
            if (view != null) {
                // The tag records the footer's index in footerList before it is added.
                view.setTag(com.bytedance.baselib.R.id.tag_holder, Integer.valueOf(listAdapter.footerList.size()));
                listAdapter.footerList.add(view);
                int size = listAdapter.headerList.size();
                int i = listAdapter.dataList.size() + size;
                listAdapter.notifyItemInserted(listAdapter.footerList.size() + i);
            }
        }
        // From here on setFilter loads at once instead of deferring the load.
        viewCreated = true;
        if(pendingLoad){
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Category id and name are read here, before the views exist, because initRv passes the
        // name to the adapter.
        categoryId = args != null ? args.getString("cid") : null;
        args = getArguments();
        categoryName = args != null ? args.getString("cname") : null;
        eventParams = ViewUtils.getEventParams(getActivity());
    }

    private void initCommonLayout() {
        FragmentCategoryDetailListBinding binding = this.binding;
        // Wraps the recycler view in a state layout whose retry action goes to RetryClickListener,
        // then puts it into the root frame.
        commonLayout = CommonLayout.createInstance(binding != null ? binding.recyclerView : null,
                new RetryClickListener(this));
        Intrinsics.checkNotNullExpressionValue(commonLayout, "private fun initCommonLa…ayout.showLoading()\n    }");
        FragmentCategoryDetailListBinding binding2 = this.binding;
        FrameLayout viewGroup2 = binding2 != null ? binding2.rootLayout : null;
        if (viewGroup2 != null) {
            viewGroup2.addView(commonLayout);
        }
        // Context.getColor exists only from API 23, so older devices keep the layout's default
        // background.
        if(Build.VERSION.SDK_INT >= 23) {
            Context context = getContext();
            if(context != null){
                int color = context.getColor(R.color.color_fcf8f6);
                commonLayout.setBackgroundColor(color);
            }
        }
        commonLayout.switchState(1);
    }
    /**
     * Returns without creating the adapter when there is no binding, which leaves adapter null;
     * every adapter use checks for null.
     */
    private void initRv() {
        FragmentCategoryDetailListBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        adapter = new CategoryBookListAdapter(categoryName, eventParams);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView6 = binding.recyclerView;
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 1);
        Context context = getContext();
        if(context != null){
            dividerItemDecorationFixed.startDrawable = ContextCompat.getDrawable(context, R.drawable.divider_f3f3f3_6dp);
            Drawable updateDrawable = ContextCompat.getDrawable(context, R.drawable.divider_f5f5f5_2dp);
            dividerItemDecorationFixed.setDrawable(updateDrawable);
        }
        // Dividers are drawn before the first row and after the last as well as between rows.
        dividerItemDecorationFixed.showLastDivider = true;
        dividerItemDecorationFixed.showFirstDivider = true;
        recyclerView6.addItemDecoration(dividerItemDecorationFixed);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, i, i2);
                boolean z2 = true;
                // Near the bottom means the visible extent plus the scroll offset reaches the
                // total range less 200 dp. For example, with a range of 5000 px and 200 dp being
                // 600 px, an extent of 1800 px and an offset of 2700 px give 4500 ≥ 4400, so a
                // load starts; a list that cannot scroll further down counts as near the bottom as
                // well.
                boolean z3 = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange() - ViewUtils.dpToPx(getSafeContext(), (float) 200);
                boolean canScrollVertically = recyclerView.canScrollVertically(1);
                if (!z3 && canScrollVertically) {
                    z2 = false;
                }
                if (!z2) {
                    return;
                }
                // After an error scrolling stops loading, so a failing request is not repeated on
                // every scroll event.
                if (hasMore && !hasError) {
                    loadData();
                }
            }
        });
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN, which starts a new gesture by recording its Y and
                // clearing the once-per-gesture flag.
                if (action == 0) {
                    CategoryDetailListFragment categoryDetailListFragment = CategoryDetailListFragment.this;
                    float rawX = motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    if (categoryDetailListFragment == null) {
                        throw null;
                    }
                    lastTouchY = (int) rawY;
                    loadTriggered = false;
                } else if (action == 2 && ((int) motionEvent.getRawY()) - lastTouchY < -5 && !binding.recyclerView.canScrollVertically(1)) {
                    // an upward drag at the bottom retries a failed load once per gesture
                    if (!loadTriggered && hasError) {
                        hasError = false;
                        loadData();
                        loadTriggered = true;
                    }
                }
                // Returning false lets the recycler view go on handling the touch for scrolling.
                return false;
            }
        });
    }
    /**
     * A filter equal to the current one does nothing. Any other value resets the offset and
     * hasMore, so the next loadData clears the list and loads from the start, either at once or,
     * before initViews, once the views exist.
     */
    public final void setFilter(String str){
        Intrinsics.checkNotNullParameter(str,"str");
        if(Intrinsics.areEqual(str,currentFilter)) return;
        currentFilter = str;
        if(adapter != null) {
            adapter.filter = TextUtils.isEmpty(str) ? "All" : str;
        }
        loadOffset = 0;
        hasMore = true;
        if(viewCreated == false){
            pendingLoad = true;
            return;
        }
        loadData();
    }
    /**
     * Map of views cached by id, emptied when the fragment's view is destroyed.
     */
    public Map<Integer,View> _$_findViewCache = new LinkedHashMap<>();
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final int DEFAULT_POSITION = 0;
}
