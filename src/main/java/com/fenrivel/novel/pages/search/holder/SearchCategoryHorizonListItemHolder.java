/*
 * Shows a search result cell with a row of category tabs above a drag-to-end list of books.
 * Selecting a tab either shows books already cached in the item's cellMap, or starts a
 * CategoryBookLoader request. That request's result returns through LoadSuccessConsumer or
 * LoadErrorConsumer into onBooksLoaded or onLoadFailed, which change the visible list only if that
 * category is still selected. currentData and requestedCategories are shared by all these paths
 * and are reset on each bind; until bind sets currentData, most methods do nothing. The more link
 * is rebuilt from the selected category's data whenever the selection or its books change.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TagData;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;
import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import lib.novel.base.event.EventParams;
import app.novel.main.pages.bookmall.loader.category.CategoryBookLoader;
import app.novel.main.pages.bookmall.tag.data.TagCellData;
import app.novel.main.pages.bookmall.tag.item.CategoryTag;
import shared.core.biz.mall.model.book.BookInfo;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.model.cell.RequestParams;
import app.novel.main.pages.model.cell.RequestScene;
import app.novel.main.pages.search.holder.drag.DragEndListener;
import app.novel.main.util.url.UrlUtils;
import app.common.util.helper.FieldUtils;
import app.common.view.ext.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SearchCategoryHorizonListItemHolder extends BaseSearchHolder<SearchCategoryHorizonListItemHolder.HorizonItemData> implements NovelHorizontalScrollView.OnItemListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Field initializers run after the superclass constructor, so itemView already exists when
     * these lookups run.
     */
    public final CategoryHorizontalScrollView categoryScrollView = (CategoryHorizontalScrollView) this.itemView.findViewById(2131363840);
    public final TextView titleView = (TextView) this.itemView.findViewById(2131364684);
    public final View moreLayout = this.itemView.findViewById(2131363390);
    public final DragToEndRecyclerView dragEndView = (DragToEndRecyclerView) this.itemView.findViewById(2131364036);
    /**
     * recyclerView and commonLayout are built in the constructor rather than found in the layout;
     * commonLayout wraps recyclerView and is added inside dragEndView.
     */
    public FixRecyclerView recyclerView;
    public final HorizonListAdapter listAdapter = new HorizonListAdapter();
    public CommonLayout commonLayout;
    /**
     * Also queried in bind through isMoreVisible to decide whether the list draws its last
     * divider.
     */
    public final DragEndListener dragEndListener;
    /**
     * The item bound last; null before the first bind, which is why most methods check it before
     * use.
     */
    public HorizonItemData currentData;
    /**
     * Categories a load has been started for since the current bind and not yet failed; used so a
     * second click on a pending category shows loading instead of issuing another request.
     */
    public final Set<CategoryTag> requestedCategories;

    /**
     * scene starts as search and is overwritten in bind with the recorder's scene parameter;
     * inputQuery is sent with each category load, both as input_query and as the request query.
     */
    public static final class HorizonItemData extends TagCellData {
        public String inputQuery = "";
        public String scene;

        @Override
        public String getScene() {
            return this.scene;
        }

        public HorizonItemData(List<? extends TagData> list, CellViewData cellViewData) {
            super(list, cellViewData, false);
            String defaultScene = "search";
            this.scene = defaultScene;
        }
    }

    /**
     * Answers with the books the list adapter currently holds, that is, those shown for the
     * selected tab.
     */
    @Override
    public List<BookInfo> getSimilarBooks() {
        return this.listAdapter.getDataList();
    }

    /**
     * Re-selects the tab matching the selected category id. Only the first match counts: with ids
     * a, b, b and selected id b, position 1 is set and the selected < 0 guard skips index 2.
     * Nothing happens without bound data, a selected id or a tab adapter.
     */
    @Override
    public void onShown() {
        TagCellData cellData = this.currentData;
        if (cellData != null) {
            String categoryId = CategoryBookLoader.Companion.getSelectedCategoryId(cellData);
            if (categoryId != null) {
                int i = 0;
                int selected = -1;
                for (CategoryTag category : cellData.categories) {
                    if (selected < 0 && Intrinsics.areEqual(category.id, categoryId)) {
                        NovelHorizontalScrollView.Adapter adapter = this.categoryScrollView.adapter;
                        if (adapter != null) {
                            adapter.setSelectedPosition(i);
                        }
                        selected = i;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Puts the cell's session id list, as JSON text, into the event params under session_id_list;
     * skipped when no data is bound or the list is null.
     */
    @Override
    public void configureRecorder(EventParams eventParams) {
        TagCellData cellData = this.currentData;
        if (cellData != null) {
            JSONObject sessionIds = cellData.getSessionIdList();
            if (sessionIds != null) {
                String value = sessionIds.toString();
                String key = "session_id_list";
                eventParams.extraParams.put(key, value);
            }
        }
    }

    /**
     * Adapter for the book row; each bound book gets a click handler and a show report that carry
     * its position and the selected category.
     */
    public final class HorizonListAdapter extends HorizonDragRvAdapter {
        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
        public HorizonDragRvAdapter.AbsNormalHolder<BookInfo> onCreateNormalHolder(ViewGroup viewGroup, int i) {
            View view = FieldUtils.inflate(viewGroup, "parent", 2131558797, viewGroup, false);
            return new HorizonListAdapter.ViewHolder(view);
        }

        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<BookInfo> {
            public TextView bookNameView;
            public TextView authorView;
            public BookCoverView coverView;

            public ViewHolder(View view) {
                super(view);
                this.bookNameView = (TextView) view.findViewById(2131364476);
                this.coverView = (BookCoverView) view.findViewById(2131362439);
                this.authorView = (TextView) view.findViewById(2131364474);
            }

            @Override // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter.AbsNormalHolder
            public void onBind(int i, BookInfo bookInfo) {
                TextView textView = this.bookNameView;
                if (textView != null) {
                    textView.setText(bookInfo.bookName);
                }
                BookCoverView bookCoverView = this.coverView;
                if (bookCoverView != null) {
                    BaseSearchHolder.bindBookCover$default(SearchCategoryHorizonListItemHolder.this, bookCoverView, bookInfo, true, false, null, 24, null);
                    bookCoverView.loadCover(bookInfo.getCoverUrl(), false, bookInfo.coverFlag);
                }
                TextView textView2 = this.authorView;
                if (textView2 != null) {
                    textView2.setText(bookInfo.authorName);
                }
            }
        }

        @Override // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
        public void onBindNormalHolder(HorizonDragRvAdapter.AbsNormalHolder absNormalHolder, int i, Object obj) {
            BookInfo bookInfo = (BookInfo) obj;
            super.onBindNormalHolder(absNormalHolder, i, bookInfo);
            SearchCategoryHorizonListItemHolder searchCategoryHorizonListItemHolder = SearchCategoryHorizonListItemHolder.this;
            View view = absNormalHolder.itemView;
            Object bound = searchCategoryHorizonListItemHolder.boundData;
            BookMallData bookMallData = (BookMallData) bound;
            int position = i + 1;
            List<BookInfo> books = getDataList();
            TagCellData cellData = SearchCategoryHorizonListItemHolder.this.currentData;
            searchCategoryHorizonListItemHolder.bindBookItemClick(view, bookInfo, bookMallData, position, books, cellData != null ? cellData.selectedCategory : null);
            SearchCategoryHorizonListItemHolder searchCategoryHorizonListItemHolder2 = SearchCategoryHorizonListItemHolder.this;
            Object bound2 = searchCategoryHorizonListItemHolder2.boundData;
            BookMallData bookMallData2 = (BookMallData) bound2;
            String searchType = SearchCategoryHorizonListItemHolder.this.getSearchType();
            TagCellData cellData2 = SearchCategoryHorizonListItemHolder.this.currentData;
            searchCategoryHorizonListItemHolder2.reportBookShow(absNormalHolder, bookInfo, bookMallData2, position, searchType, cellData2 != null ? cellData2.selectedCategory : null);
        }
    }

    /**
     * Forgets the request so a later click on this category loads again. The list area changes
     * only when the failed category is still selected, so a late failure for a tab the user has
     * left keeps that tab's books on screen.
     */
    public final void onLoadFailed(CategoryTag category) {
        this.requestedCategories.remove(category);
        TagCellData cellData = this.currentData;
        // Also returns early when no data is bound, since a null selection never equals a real
        // category.
        if (!Intrinsics.areEqual(cellData != null ? cellData.selectedCategory : null, category)) {
            return;
        }
        this.commonLayout.setState(3);
    }

    /**
     * Marks the category as requested before anything else, so clicks while waiting show state 1
     * instead of sending a second request. With no bound data it goes to onLoadFailed, which only
     * removes that mark again.
     */
    public final void loadCategory(CategoryTag category) {
        this.requestedCategories.add(category);
        HorizonItemData horizonItemData = this.currentData;
        if (horizonItemData != null) {
            CategoryBookLoader loader = (CategoryBookLoader) horizonItemData.loaderLazy.getValue();
            RequestParams params = new RequestParams(RequestScene.SEARCH, null, 2);
            String query = horizonItemData.inputQuery;
            String key = "input_query";
            // The query is sent twice: once in the params map as input_query and once in the query
            // field.
            params.putParam(key, query);
            params.query = query;
            // The load runs on the io scheduler and its result is delivered on the main thread.
            // When called there, the result arrives after this method returns, so the clear and
            // state 1 below always happen before either consumer runs.
            CategoryBookLoader.load$default(loader, horizonItemData, category, null, params, 4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadSuccessConsumer(horizonItemData, category, this), new LoadErrorConsumer(horizonItemData, category, this));
            HorizonListAdapter horizonListAdapter = this.listAdapter;
            // Empties the previous tab's books so they are not shown under the new tab while it
            // loads.
            horizonListAdapter.dataList.clear();
            horizonListAdapter.notifyDataSetChanged();
            this.commonLayout.setState(1);
            return;
        }
        onLoadFailed(category);
    }

    /**
     * Builds the more link from the category's own url, or from the whole cell's url when that is
     * null or empty. For example, with no category url, cell url u and a selected category with id
     * 7, the link is u with selectCategoryId=7, showCategorySetting=false and
     * ignore_stick_ids=true appended. With a category url, ignore_stick_ids is left out. A null
     * url gives an empty jump url. The link is only set while data is bound.
     */
    public final void updateMoreUrl(TagCellData cellData) {
        HorizonItemData horizonItemData = this.currentData;
        if (horizonItemData != null) {
            String url = cellData != null ? cellData.getUrl() : null;
            // Without a category url, fall back to the whole cell's url
            boolean fallbackToCell = url == null || url.length() == 0;
            if (fallbackToCell) {
                BookMallData current = this.currentData;
                url = current != null ? current.getUrl() : null;
            }
            String jumpUrl;
            if (url == null) {
                jumpUrl = "";
            } else {
                Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                TagCellData current = this.currentData;
                CategoryTag category = current != null ? current.selectedCategory : null;
                // Parameters are added only for a selected category with a non-null id; an empty
                // id still adds showCategorySetting but not selectCategoryId.
                if (category != null) {
                    String categoryId = category.id;
                    if (categoryId != null) {
                        if (categoryId.length() > 0) {
                            linkedHashMap.put("selectCategoryId", categoryId);
                        }
                        linkedHashMap.put("showCategorySetting", Boolean.FALSE);
                        if (fallbackToCell) {
                            linkedHashMap.put("ignore_stick_ids", Boolean.TRUE);
                        }
                    }
                }
                jumpUrl = UrlUtils.appendParams(url, linkedHashMap);
            }
            View view = this.moreLayout;
            setJumpUrl(jumpUrl, horizonItemData, view, null);
        }
    }

    /**
     * Shows books only if the category is still selected, so a late result for a tab the user has
     * left is ignored here. That result may still have been cached by LoadSuccessConsumer. The
     * method refreshes the more link from the category's cached cell, replaces the list, scrolls
     * to the start, sets state 2 and resets the drag view.
     */
    public final void onBooksLoaded(CategoryTag category, List<BookInfo> list) {
        TagCellData current = this.currentData;
        if (Intrinsics.areEqual(current != null ? current.selectedCategory : null, category)) {
            TagCellData data = this.currentData;
            TagCellData cellData = null;
            if (data != null) {
                Map<CategoryTag, TagCellData> cellMap = data.cellMap;
                if (cellMap != null) {
                    cellData = cellMap.get(category);
                }
            }
            updateMoreUrl(cellData);
            this.listAdapter.setDataList(list);
            this.recyclerView.scrollToPosition(0);
            this.commonLayout.setState(2);
            this.dragEndView.reset();
        }
    }

    /**
     * Records the tapped tab and its index on the bound data, refreshes the more link and reports
     * the click. It then shows cached books, shows state 1 if the category was already requested
     * since bind, or starts a load. Returns true for every call, even a null category.
     */
    @Override
    public boolean onCategoryClick(int i, Object obj) {
        Map<CategoryTag, TagCellData> map;
        CategoryTag category = (CategoryTag) obj;
        if (category != null) {
            TagCellData cellData = this.currentData;
            if (cellData != null) {
                cellData.selectedCategory = category;
            }
            TagCellData categoryData = null;
            if (!(cellData == null || (map = cellData.cellMap) == null)) {
                categoryData = map.get(category);
            }
            updateMoreUrl(categoryData);
            reportCategory(true, category, i, this.currentData);
            TagCellData current = this.currentData;
            if (current != null) {
                current.selectedIndex = i;
            }
            TagCellData current2 = this.currentData;
            if (current2 != null) {
                Map<CategoryTag, TagCellData> map2 = current2.cellMap;
                if (map2 != null) {
                    // A cached cell for this category means its books can be shown at once with no
                    // request.
                    BookCell bookCell = (BookCell) map2.get(category);
                    if (bookCell != null) {
                        onBooksLoaded(category, bookCell.getBookList());
                        return true;
                    }
                }
            }
            // A category requested since bind is not requested again; the list is emptied and set
            // to state 1 while its result is awaited.
            if (this.requestedCategories.contains(category)) {
                HorizonListAdapter horizonListAdapter = this.listAdapter;
                horizonListAdapter.dataList.clear();
                horizonListAdapter.notifyDataSetChanged();
                this.commonLayout.setState(1);
            } else {
                loadCategory(category);
            }
        }
        return true;
    }

    @Override
    public void onItemExposed(int i, Object obj, boolean visible) {
        CategoryTag category = (CategoryTag) obj;
        if (visible && category != null) {
            if (!category.shown) {
                category.shown = true;
                reportCategory(false, category, i, this.currentData);
            }
        }
    }

    /**
     * Builds the book list in code with a SlowScrollLinearLayoutManager and the adapter. It wraps
     * the list in a CommonLayout whose error click reloads the selected category. That wrapper
     * goes inside dragEndView, whose pull-to-end listener is a DragEndListener built from the
     * parent, the more view and this holder.
     */
    public SearchCategoryHorizonListItemHolder(ViewGroup viewGroup) {
        super(2131558642, viewGroup);
        FixRecyclerView fixRecyclerView = new FixRecyclerView(getContext(), null, 0, 6);
        Context context = fixRecyclerView.getContext();
        fixRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(context, 0, false, null, 0.0f, 0, 56));
        fixRecyclerView.setAdapter(this.listAdapter);
        // Nested scrolling is off so the list does not pass its scrolls on to an enclosing
        // scrolling parent.
        fixRecyclerView.setNestedScrollingEnabled(false);
        this.recyclerView = fixRecyclerView;
        // Retry reloads whichever category is selected at the time of the click; nothing happens
        // before bind or with no selection.
        CommonLayout layout = CommonLayout.createInstance(fixRecyclerView, new CommonLayout.OnErrorClickListener() {
            @Override // com.fenrivel.baselib.widget.CommonLayout.OnErrorClickListener
            public final void onClick() {
                SearchCategoryHorizonListItemHolder searchCategoryHorizonListItemHolder = SearchCategoryHorizonListItemHolder.this;
                TagCellData cellData = searchCategoryHorizonListItemHolder.currentData;
                if (cellData != null) {
                    CategoryTag category = cellData.selectedCategory;
                    if (category != null) {
                        searchCategoryHorizonListItemHolder.loadCategory(category);
                    }
                }
            }
        });
        this.commonLayout = layout;
        // Clipping is turned off on the wrapper so content drawn past its bounds is not cut.
        layout.setClipChildren(false);
        CommonLayout commonLayout = this.commonLayout;
        commonLayout.ignoreClip = true;
        this.dragEndView.addView(commonLayout);
        DragToEndRecyclerView dragToEndRecyclerView = this.dragEndView;
        View view = this.moreLayout;
        DragEndListener dragEndListener = new DragEndListener(viewGroup, view, this);
        this.dragEndListener = dragEndListener;
        dragToEndRecyclerView.setPullToEndListener(dragEndListener);
        // Keeps the wrapper at least 176dp tall even when the list holds no books.
        this.commonLayout.setMinimumHeight(ViewUtils.dp2px(fixRecyclerView.getContext(), 176.0f));
        ViewGroup.LayoutParams layoutParams = this.commonLayout.getLayoutParams();
        // Gravity is set only when the wrapper has FrameLayout params; 16 is vertical centering.
        FrameLayout.LayoutParams layoutParams2 = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            layoutParams2.gravity = 16;
            this.commonLayout.setLayoutParams(layoutParams2);
        }
        // Assigned once here; bind clears this set instead of replacing it.
        this.requestedCategories = new LinkedHashSet<>();
    }

    /**
     * Resets per-item state first (currentData, requestedCategories, the drag view), because a
     * holder is reused for other items. It then restores the saved tab selection. For that tab it
     * shows the cached books with state 2, state 1 if the item lists the tab in loadingCategories,
     * or otherwise state 3.
     */
    public void bind(HorizonItemData horizonItemData, int i) {
        super.bind(horizonItemData, i);
        this.currentData = horizonItemData;
        this.requestedCategories.clear();
        this.dragEndView.reset();
        // The scene comes from the recorder's no-report params, defaulting to search, and replaces
        // the value the data was created with.
        Object scene = getRecorder().getNoReportParam("scene", "search");
        String sceneValue = (String) scene;
        horizonItemData.scene = sceneValue;
        // Scrolls back to the first book only for an item that has not been shown before.
        if (!horizonItemData.isShown()) {
            this.recyclerView.scrollToPosition(0);
        }
        List<CategoryTag> categories = horizonItemData.categories;
        int selectedIndex = horizonItemData.selectedIndex;
        CategoryTag category = horizonItemData.selectedCategory;
        List<BookInfo> books = null;
        if (category != null) {
            BookCell bookCell = horizonItemData.cellMap.get(category);
            if (bookCell != null) {
                books = bookCell.getBookList();
            }
        }
        this.categoryScrollView.setCategories(categories, this, selectedIndex);
        this.titleView.setTextSize(12.0f);
        this.titleView.setText(horizonItemData.getCellName());
        boolean drawLast = true;
        if (!((books == null || books.isEmpty()) ? false : true)) {
            if (horizonItemData.loadingCategories.contains(horizonItemData.selectedCategory)) {
                this.commonLayout.setState(1);
            } else {
                this.commonLayout.setState(3);
            }
        } else {
            HorizonListAdapter horizonListAdapter = this.listAdapter;
            horizonListAdapter.setDataList(books);
            this.commonLayout.setState(2);
        }
        View view = this.moreLayout;
        if (view != null) {
            // The more view is VISIBLE only when getCellOperationType() returns 1, and GONE for
            // any other value.
            view.setVisibility(horizonItemData.getCellOperationType() == 1 ? 0 : 8);
        }
        // The cell itself is passed here, so its own url is used unless it is null or empty.
        updateMoreUrl(horizonItemData);
        // Holders are reused, so the decoration from the previous bind is removed before a new one
        // is added; otherwise dividers would stack up on each bind.
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        if (itemDecoration != null) {
            this.recyclerView.removeItemDecoration(itemDecoration);
        }
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
        dividerItemDecorationFixed.divider = ContextCompat.getDrawable(getContext(), 2131231873);
        dividerItemDecorationFixed.setFirstDivider(ContextCompat.getDrawable(getContext(), 2131231874));
        dividerItemDecorationFixed.setLastDivider(ContextCompat.getDrawable(getContext(), 2131231874));
        dividerItemDecorationFixed.drawFirst = true;
        // The last divider is drawn only when isMoreVisible(false) reports the more view as not
        // visible.
        if (this.dragEndListener.isMoreVisible(false)) {
            drawLast = false;
        }
        dividerItemDecorationFixed.drawLast = drawLast;
        this.itemDecoration = dividerItemDecorationFixed;
        this.recyclerView.addItemDecoration(dividerItemDecorationFixed);
    }
}
