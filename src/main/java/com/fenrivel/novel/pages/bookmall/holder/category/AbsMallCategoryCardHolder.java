/*
 * A base view holder for a book-mall card that shows a strip of category tabs and the books of the
 * selected tab. bindData fills the strip from the card's CategoryData, may append a settings tab,
 * and hands the selected tab's cached book list to the subclass through bindTabContent. A tab tap
 * in onItemClick records the selection on that CategoryData, then either shows books already
 * cached in bookCellMap or starts an asynchronous load whose result returns through
 * LoadSuccessCallback or LoadErrorCallback. The CategoryData carries the shared state:
 * loadingCategories marks tabs with a request in flight, and bookCellMap caches loaded tabs. Every
 * selection change also rebuilds the "more" link through loadMoreUrl.
 */
package com.fenrivel.novel.pages.bookmall.holder.category;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;
import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import core.shared.main.mall.model.cell.BookCell;
import novel.core.biz.bookmall.data.cell.RequestParams;
import novel.core.biz.bookmall.data.cell.SourceType;
import shared.core.biz.mall.model.book.BookInfo;
import novel.core.biz.bookmall.page.holder.category.CategoryConfig;
import novel.core.biz.bookmall.page.holder.category.CategoryRepository;
import novel.core.biz.bookmall.page.model.cell.CategoryData;
import novel.core.biz.bookmall.page.model.category.CategoryItem;
import novel.core.biz.bookmall.page.model.category.CategoryModel;
import novel.core.biz.router.url.UrlUtils;
import novel.core.biz.settings.config.LoadMoreConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the tab strip and the three display hooks, and this class receives the strip's
 * tap and selection events as its listener.
 */
public abstract class AbsMallCategoryCardHolder<T extends CategoryData> extends AbsMallBookCardHolder<T> implements NovelHorizontalScrollView.Listener {
    /**
     * Books of the tab now on screen, used when rows are bound; showCategoryBooks replaces it, and
     * bindData replaces it only when the selected tab already has a cached list.
     */
    public List<BookInfo> bookList = new ArrayList();

    /**
     * Called from bindData with the selected index and that tab's cached list, which is null when
     * the selected tab has no cached cell yet.
     */
    public abstract void bindTabContent(T data, int position, List<BookInfo> bookList);

    public abstract CategoryHorizontalScrollView getCategoryScrollView();

    /**
     * Reached through onCategoryLoadFailed, and only when the failed category is still the
     * selected one.
     */
    public abstract void showCategoryLoading(CategoryModel categoryModel);

    /**
     * Called right after a tab request starts, and when a tab is tapped while its request is still
     * in flight.
     */
    public abstract void showTabEmpty();

    @Override
    public boolean canLoadMore() {
        // Stays false until bindData has set cellData, whatever the remote switch says.
        return LoadMoreConfig.INSTANCE.get().isEnabled() && this.cellData != null;
    }

    /**
     * Moves the strip to the category id remembered by CategoryRepository; it does nothing when no
     * card is bound or no id is remembered.
     */
    public final void selectCurrentTab() {
        CategoryData baseCategoryData = (CategoryData) this.cellData;
        if (baseCategoryData != null) {
            String selectedCategoryId = CategoryRepository.INSTANCE.getSelectedCategoryId(baseCategoryData);
            if (selectedCategoryId != null) {
                // Stays -1 until a match is found, which stops later tabs with the same id from
                // being selected.
                int position = -1;
                Iterable categories = baseCategoryData.categories;
                int index = 0;
                for (Object item : categories) {
                    int nextIndex = index + 1;
                    // The index only becomes negative after int overflow, and the Kotlin helper
                    // then throws.
                    if (index >= 0) {
                        CategoryItem category = (CategoryModel) item;
                        // Only the first tab with the remembered id gets selected.
                        if (position < 0 && Intrinsics.areEqual(category.categoryId, selectedCategoryId)) {
                            // If the strip has no adapter yet, position is still set, so the match
                            // counts as handled and no selection is made on this pass.
                            NovelHorizontalScrollView.Adapter adapter = this.getCategoryScrollView().adapter;
                            if (adapter != null) {
                                adapter.selectPosition(index);
                            }
                            position = index;
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Checks against the current selection so that a late failure for a tab the user has already
     * left does not change what the visible tab shows.
     */
    public final void onCategoryLoadFailed(CategoryModel categoryDataModel) {
        CategoryData baseCategoryData = (CategoryData) this.cellData;
        if (Intrinsics.areEqual(baseCategoryData != null ? baseCategoryData.selectedCategory : null, categoryDataModel)) {
            this.showCategoryLoading(categoryDataModel);
        }
    }

    @Override
    public void markVisible() {
        super.markVisible();
        // Runs after the base visibility handling, so the strip is re-synced to the remembered
        // category each time the card becomes visible.
        selectCurrentTab();
    }

    /**
     * The category is marked as loading before the request starts, so onItemClick shows the empty
     * state instead of starting a second request; either callback clears the mark. With no bound
     * card it goes straight to the failure path.
     */
    public final void loadCategoryBooks(CategoryModel categoryDataModel) {
        Intrinsics.checkNotNullParameter(categoryDataModel, "categoryDataModel");
        CategoryData t = (CategoryData) this.cellData;
        if (t != null) {
            t.loadingCategories.add(categoryDataModel);
            // The request is subscribed on the io scheduler and observed on the main thread. Both
            // callbacks hold the CategoryData captured here, so they clear the loading mark on
            // that object even if the holder is rebound meanwhile.
            CategoryRepository.loadBooks$default((CategoryRepository) t.repository.getValue(), t, categoryDataModel, null, new RequestParams(SourceType.BOOKMALL, null, 2), 4).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadSuccessCallback(t, categoryDataModel, this), new LoadErrorCallback(t, categoryDataModel, this));
            // Because results are delivered through the main-thread scheduler, the empty state is
            // shown first and the success or failure callback replaces it afterwards.
            showTabEmpty();
            return;
        }
        onCategoryLoadFailed(categoryDataModel);
    }

    /**
     * Subclasses override this to update their views and call super first, so that bookList and
     * the more link are current before the views change.
     */
    public void showCategoryBooks(CategoryModel categoryDataModel, List<BookInfo> bookList2) {
        Map<CategoryModel, CategoryData> bookCellMap;
        Intrinsics.checkNotNullParameter(categoryDataModel, "categoryDataModel");
        Intrinsics.checkNotNullParameter(bookList2, "bookList");
        this.bookList = bookList2;
        CategoryData t = (CategoryData) this.cellData;
        // When the category has no cached cell, null is passed, and loadMoreUrl falls back to the
        // card's own url.
        loadMoreUrl((t == null || (bookCellMap = t.bookCellMap) == null) ? null : bookCellMap.get(categoryDataModel));
    }

    /**
     * Builds the link behind the more button and passes it to reportMoreAction. Example: if the
     * tab's url is empty, the card url is "base", the selected id is "7" and the category config
     * is off, the link is "base" with selectCategoryId=7, showCategorySetting=false and
     * ignore_stick_ids=true appended.
     */
    public final void loadMoreUrl(CategoryData data) {
        String categoryId;
        CategoryData t = (CategoryData) this.cellData;
        if (t != null) {
            String string = data != null ? data.getUrl() : null;
            // Without a url of its own the tab falls back to the card's url.
            boolean useCardUrl = string == null || string.length() == 0;
            if (useCardUrl) {
                CategoryData cardData = (CategoryData) this.cellData;
                string = cardData != null ? cardData.getUrl() : null;
            }
            String basicUrl = string;
            String url;
            // With neither a tab url nor a card url, an empty string is passed on.
            if (basicUrl == null) {
                url = "";
            } else {
                // A LinkedHashMap keeps the parameters in the order they are put.
                Map<String, Object> map = new LinkedHashMap<>();
                CategoryData t3 = (CategoryData) this.cellData;
                CategoryItem categoryModel = t3 != null ? t3.selectedCategory : null;
                // None of the parameters is added unless the selected category has a non-null id;
                // in that case basicUrl goes through appendParams with an empty map.
                if (categoryModel != null && (categoryId = categoryModel.categoryId) != null) {
                    // An empty id is left out, but showCategorySetting and the fallback flag are
                    // still added.
                    if (categoryId.length() > 0) {
                        map.put("selectCategoryId", categoryId);
                    }
                    boolean z = false;
                    // This is the same condition bindData uses to append the settings tab, so the
                    // flag matches what the strip shows.
                    if (CategoryConfig.getInstance().isEnabled()) {
                        CategoryData t4 = (CategoryData) this.cellData;
                        z = t4 != null && t4.showSettingEntry;
                    }
                    map.put("showCategorySetting", z);
                    // Only the fallback to the card url adds this flag.
                    if (useCardUrl) {
                        map.put("ignore_stick_ids", Boolean.TRUE);
                    }
                }
                url = UrlUtils.appendParams(basicUrl, map);
            }
            reportMoreAction(url, t, getMoreButton(), "more");
        }
    }

    public AbsMallCategoryCardHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * Adds the card's session ids, as a JSON string, under session_id_list; nothing is added when
     * no card is bound or there are no ids.
     */
    @Override
    public void recordPageInfo(EventParams pageRecorder) {
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
        CategoryData baseCategoryData = (CategoryData) this.cellData;
        if (baseCategoryData != null) {
            JSONObject sessionIds = baseCategoryData.getSessionIds();
            if (sessionIds != null) {
                pageRecorder.extraInfo.put("session_id_list", sessionIds.toString());
            }
        }
    }

    public final void bindData(T data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // cellData is set right after super so that every later this.cellData read in this method,
        // including the one in loadMoreUrl, sees the new card.
        super.bindData(data, position);
        this.cellData = data;
        List<CategoryModel> categoryModels = data.categories;
        int selectedIndex = data.selectedIndex;
        CategoryModel selectCategoryModel = data.selectedCategory;
        List<BookInfo> currentTabBookList = null;
        // Null when nothing is selected or the selected tab has not been loaded.
        BookCell curBookCell = selectCategoryModel != null ? data.bookCellMap.get(selectCategoryModel) : null;
        if (curBookCell != null) {
            currentTabBookList = curBookCell.getBookList();
        }
        final CategoryHorizontalScrollView categoryHorizontalScrollView = this.getCategoryScrollView();
        // A copy is made so that appending the settings tab never changes data.categories; the
        // cast below relies on this copy being an ArrayList.
        List categoryList = CollectionsKt.toMutableList(categoryModels);
        CategoryData t = (CategoryData) this.cellData;
        // The settings entry is shown as an extra tab at the end.
        if (t != null ? t.showSettingEntry : false) {
            // The settings tab needs both the card's flag and the global category config.
            if (CategoryConfig.getInstance().isEnabled()) {
                CategoryModel categoryModel2 = new CategoryModel(true, null, 2);
                ((ArrayList) categoryList).add(categoryModel2);
            }
        }
        // The holder is passed as the listener, so taps and selections come back to onItemClick
        // and onItemSelected.
        categoryHorizontalScrollView.setData(categoryList, this, selectedIndex);
        // When the selected tab is not cached, the previous bookList is kept.
        if (currentTabBookList != null) {
            this.bookList = currentTabBookList;
        }
        bindTabContent(data, selectedIndex, currentTabBookList);
        // The card itself is passed, so a non-empty card url is used as is and no ignore_stick_ids
        // flag is added.
        loadMoreUrl(data);
    }

    @Override
    public boolean onItemClick(int position, Object data) {
        CategoryModel category = (CategoryModel) data;
        if (category == null) {
            return true;
        }
        if (category.isSettingItem) {
            CategoryConfig.showSettings$default(CategoryConfig.getInstance(), this.getContext(), false, false, null, null, null, 56);
            CategoryData t = (CategoryData) this.cellData;
            if (t != null) {
                BookMallHolder.reportModuleClick$default(this, t, "category_preference", null, null, null, null, null, null, null, null, null, 0, 4092, null);
            }
            return false;
        }
        CategoryData t2 = (CategoryData) this.cellData;
        if (t2 != null) {
            // Set before loadMoreUrl, which reads selectedCategory to fill selectCategoryId.
            t2.selectedCategory = category;
        }
        CategoryData t3 = (CategoryData) this.cellData;
        CategoryData tbContent = (t3 != null && t3.bookCellMap != null) ? t3.bookCellMap.get(category) : null;
        loadMoreUrl(tbContent);
        reportCategoryButton(true, category, position, this.cellData);
        CategoryData t4 = (CategoryData) this.cellData;
        if (t4 != null) {
            String categoryName = category.categoryName;
            BookMallHolder.reportModuleClick$default(this, t4, "category", null, null, null, categoryName, null, null, null, null, null, 0, 4060, null);
            // Storing the index lets a later bindData restore this tab.
            t4.selectedIndex = position;
        }
        CategoryData t5 = (CategoryData) this.cellData;
        if (t5 != null) {
            Map<CategoryModel, CategoryData> bookCellMap = t5.bookCellMap;
            if (bookCellMap != null) {
                // A cached tab is shown at once and no request is made.
                BookCell curBookCell = bookCellMap.get(category);
                if (curBookCell != null) {
                    showCategoryBooks(category, curBookCell.getBookList());
                    return true;
                }
            }
        }
        CategoryData t6 = (CategoryData) this.cellData;
        // When a request for this tab is already running, only the empty state is shown; the
        // success callback shows the books if the tab is still selected then.
        if (t6 == null || !t6.loadingCategories.contains(category)) {
            loadCategoryBooks(category);
        } else {
            showTabEmpty();
        }
        return true;
    }

    @Override
    public void onItemSelected(int position, Object data, boolean fromUser) {
        CategoryModel category = (CategoryModel) data;
        if (fromUser && category != null && !category.exposed && !category.isSettingItem) {
            category.exposed = true;
            reportCategoryButton(false, category, position, this.cellData);
        }
    }

    @Override
    public String getModuleType() {
        return "category_tab";
    }
}
