/*
 * A book-mall card that shows a strip of category tabs above a horizontally scrolling, drag-to-end
 * list of books for the selected tab. The init block builds the list in code and wraps it in a
 * loading/empty/error layout. The layout type depends on an A/B value. That wrapper goes inside a
 * DragToEndRecyclerView, which gets a pull-to-end listener tied to the more button. Choosing a tab
 * shows loading, and showCategoryBooks or bindTabContent then fills HorizonListAdapter. Dislikes
 * go through CategoryListData.onBookDislikeRealHandle, which prunes each tag's books, drops
 * emptied tags and records their ids for recordPageInfo. When no tags remain, the card removes
 * itself from observers.
 */
package com.fenrivel.novel.pages.bookmall.holder.category

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.baselib.widget.ICommonLayout
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.R
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder
import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout
import com.fenrivel.novel.rpc.model.CellChangeData
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.GetCellChangeRequest
import com.fenrivel.novel.rpc.model.TagData
import com.fenrivel.novel.widget.FixRecyclerView
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import shared.common.ui.util.ViewUtils
import lib.novel.base.event.EventParams
import lib.novel.biz.config.ABTestManager
import shared.core.reader.abtest.config.MallFluencyConfig
import shared.core.reader.abtest.config.QualityReversalConfig
import shared.core.reader.bookstatus.BookMallAnimUtils
import shared.core.reader.database.BookDatabase
import shared.core.reader.inflate.LayoutInflaterUtils
import shared.core.reader.mall.feature.category.data.BaseCategoryData
import shared.core.reader.mall.feature.category.tag.CategoryDataModel
import shared.app.core.mall.feature.dislike.DislikeRepository
import shared.app.core.mall.feature.holder.SearchActionListener
import shared.core.reader.mall.feature.holder.pull.PullToEndListener
import shared.core.reader.mall.feature.holder.refresh.BookInfoMapper
import shared.core.reader.mall.feature.holder.refresh.BookInfoSubscriber
import shared.core.reader.mall.feature.holder.refresh.BookStatusError
import shared.core.reader.mall.feature.holder.refresh.BookStatusSuccess
import shared.core.reader.mall.feature.holder.refresh.ListMallConfig
import shared.core.biz.mall.model.book.BookInfo
import shared.core.reader.mall.model.book.BookStatus
import app.core.novel.bookmall.model.cell.BookMallData
import services.ServiceLocator
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// 分类标签 + 横向书单的书城卡片
class CategoryHorizonListItemHolder(parent: ViewGroup) :
    AbsMallCategoryCardHolder<CategoryHorizonListItemHolder.CategoryListData>(
        R.layout.mall_item_category_horizon_list, parent
    ) {
    /**
     * Tab strip for the categories; getHorizontalScrollView returns it, and both refreshBookList
     * and onBookListChanged redraw or reselect tabs through its adapter.
     */
    private val categoryHorizontalScrollView =
        itemView.findViewById<CategoryHorizontalScrollView>(R.id.categoryScrollView)
    private val dragRecyclerView = itemView.findViewById<DragToEndRecyclerView>(R.id.dragRecyclerView)
    private val listAdapter = HorizonListAdapter()
    /**
     * Built in init rather than taken from the layout, so it can be wrapped by commonLayout before
     * being placed in dragRecyclerView.
     */
    private var recyclerView: FixRecyclerView

    private val commonLayout: ICommonLayout

    /**
     * Order matters here: the list is created and wrapped first, then the wrapper (not the bare
     * list) is added to dragRecyclerView, and only after that are its size and gravity adjusted.
     */
    init {
        val view = FixRecyclerView(context).apply {
            layoutManager = getSlowScrollLinearLayoutManager()
            adapter = listAdapter
            isNestedScrollingEnabled = false
        }
        recyclerView = view
        setupRecycledViewPool(view)
        // The fluency config is a fresh default MallFluencyConfig unless the quality-reversal
        // value reports enabled; only then is the fluency value read from ABTestManager.
        val qualityConfig =
            ABTestManager.getABValue("fizzo_quality_reversal_2024", QualityReversalConfig())
        val fluencyConfig = if (!qualityConfig.isEnabled()) {
            MallFluencyConfig()
        } else {
            ABTestManager.getABValue("mall_fluency_opt_v425", MallFluencyConfig())
        }
        // Either wrapper's retry action reloads the currently selected category; if cellData or
        // its selectedCategory is null the retry does nothing.
        commonLayout = if (fluencyConfig.isLightLayoutEnabled()) {
            LightCommonLayout.wrap(view) {
                cellData?.selectedCategory?.let { loadCategoryBooks(it) }
            }
        } else {
            CommonLayout.wrap(view, object : CommonLayout.OnErrorClickListener {
                override fun onClick() {
                    cellData?.selectedCategory?.let { loadCategoryBooks(it) }
                }
            })
        }
        // Lets the wrapper's children draw outside its bounds instead of being clipped.
        commonLayout.clipChildren = false
        commonLayout.initLayout()
        dragRecyclerView.addView(commonLayout)
        dragRecyclerView.setPullToEndListener(
            PullToEndListener(
                recyclerView.context,
                parent,
                moreButton,
                this
            )
        )
        // Keeps the loading, empty and error states at least 176 dp tall even when the list has no
        // items.
        commonLayout.minimumHeight = ViewUtils.dpToPx(recyclerView.context, 176f)
        // Gravity is only set when the wrapper sits in a FrameLayout; reassigning layoutParams
        // makes the view apply the changed gravity.
        commonLayout.layoutParams.apply {
            if (this is FrameLayout.LayoutParams) {
                gravity = Gravity.CENTER_VERTICAL
                commonLayout.layoutParams = this
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only horizontal moves of more than 5 px count as a user scroll for the launch
                // tracker, so tiny jitter is ignored.
                if (abs(dx) > 5) {
                    ServiceLocator.getService(IUg::class.java).getLaunchTracker().onUserScroll()
                }
            }
        })
    }

    /**
     * After the base refresh, disliked books are re-applied so books disliked elsewhere also leave
     * this card.
     */
    override fun onRefresh(reason: String, listId: String?) {
        super.onRefresh(reason, listId)
        refreshBookList()
    }

    /**
     * Does nothing when no data is bound; otherwise it feeds every disliked id through
     * onBookDislikeRealHandle and, if a visible change resulted, redraws the tabs or drops the
     * card when no tag is left.
     */
    private fun refreshBookList() {
        val cellData = this.cellData ?: return
        // fold runs onBookDislikeRealHandle for every disliked id in turn. Because the call sits
        // on the left of ||, it runs for every id even after the accumulated value is true.
        val isBookRemoved = DislikeRepository.getDislikedBookIds().fold(false) {
                result, bookId -> cellData.onBookDislikeRealHandle(bookId) || result
        }
        if (isBookRemoved) {
            if (cellData.tagList.isNullOrEmpty()) {
                removeFromObservers()
                return
            }
            getHorizontalScrollView().adapter?.notifyDataSetChanged()
            // Reselecting the current tab rebinds the list, because tags and book lists may have
            // changed under it.
            selectCurrentTab()
        }
    }

    override fun onBookListChanged() {
        // An empty list means the current tab has no books left, so that tab is removed and its id
        // recorded in destroyedTagIds for reporting.
        if (bookList.isNullOrEmpty()) {
            val cellData = this.cellData ?: return
            // 当前标签下已无书，移除该标签
            cellData.selectedCategory?.let { tagDataModel ->
                cellData.tagList.remove(tagDataModel)
                cellData.destroyedTagIds.add(tagDataModel.tagId)
            }
            if (cellData.tagList.isNullOrEmpty()) {
                removeFromObservers()
                return
            }
            val view = getHorizontalScrollView()
            val selectedIndex = cellData.selectedIndex
            // 展示更多标签时，不选中最后一项
            val keepLastTab = if (this.cellData?.showMoreTab == true) {
                ListMallConfig.getInstance().isMoreTabEnabled()
            } else {
                false
            }
            view.adapter?.let { adapter ->
                adapter.items?.let { items ->
                    items.removeAt(selectedIndex)
                    adapter.notifyDataSetChanged()
                    // The index is clamped after removal, e.g. four tabs with selectedIndex 3:
                    // removing it leaves 3 items, index becomes min(3, 2) = 2; with keepLastTab it
                    // becomes min(2, 1) = 1 so the final tab is not selected. max(0, ...) keeps it
                    // at 0 if items became empty.
                    val index = max(0, min(selectedIndex, items.size - 1))
                    adapter.selectIndex(
                        if (keepLastTab && items.size > 1) min(index, items.size - 2) else index
                    )
                }
            }
        } else {
            // Books remain, so only the drag-to-end "more" state needs updating.
            dragRecyclerView.refreshMoreState()
        }
    }

    override fun onCategorySelected(categoryDataModel: CategoryDataModel) {
        // Only shows loading; the books arrive later through showCategoryBooks or bindTabContent.
        commonLayout.showLoading()
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertBook(adapter: HorizonDragRvAdapter<*>) {
        // selectedCategory is captured before the asynchronous insert. When the callback runs, it
        // is compared with the then-selected tag. If the user switched tabs meanwhile, the
        // replacement book goes into the old tag's list in categoryBookMap instead of the visible
        // adapter.
        val cellData = this.cellData ?: return
        val selectedCategory = cellData.selectedCategory
        cellData.insertBookInList({ book, request ->
            val selectedTagId = request?.selectedTagId
            if (!selectedTagId.isNullOrEmpty()) {
                val compareCategory = cellData.selectedCategory?.tagId != selectedCategory?.tagId
                if (compareCategory) {
                    // 插入到之前的分组里
                    cellData.categoryBookMap[selectedCategory]?.bookList?.add(book)
                } else {
                    bookList.add(book)
                    (adapter as HorizonDragRvAdapter<BookInfo>).addNormalData(book)
                    dragRecyclerView.refreshMoreState()
                }
            } else {
                // With no selected tag id on the request, the book is always appended to the
                // visible list.
                bookList.add(book)
                (adapter as HorizonDragRvAdapter<BookInfo>).addNormalData(book)
                dragRecyclerView.refreshMoreState()
            }
        })
    }

    override fun getRecyclerView(): RecyclerView = recyclerView

    override fun getDisplayBooks(): List<BookInfo>? = bookList

    override fun getHorizontalScrollView(): CategoryHorizontalScrollView = categoryHorizontalScrollView

    /**
     * Cell books come from the adapter's data, not from bookList, so they reflect what is actually
     * bound.
     */
    override fun getCellBookList(): List<BookInfo>? = listAdapter.getNormalDataList()

    override fun canDislike(): Boolean = true

    /**
     * destroyed_categories is added only when at least one tag has been removed; the ids are sent
     * as a JSON payload string.
     */
    override fun recordPageInfo(pageRecorder: EventParams) {
        super.recordPageInfo(pageRecorder)
        cellData?.let { data ->
            val json = if (data.destroyedTagIds.isNullOrEmpty()) null else BridgeJson.toJsonObject(
                BaseCategoryData.Payload(data.destroyedTagIds.toList())
            )
            json?.let {
                pageRecorder.params.put("destroyed_categories", json.toString())
            }
        }
    }

    override fun removeBook(bookId: String, index: Int, data: BookInfo): Boolean {
        val remove = super.removeBook(bookId, index, data)
        // The re-check is posted so it runs after the current removal work finishes rather than
        // inside it.
        itemView.post { refreshBookList() }
        return remove
    }

    override fun bindTabContent(data: CategoryListData, index: Int, bookList: List<BookInfo>?) {
        // The list is scrolled back to the start only when this data has not been shown yet, so a
        // rebind keeps the user's scroll position.
        if (!data.isShown()) recyclerView.scrollToPosition(0)
        this.cellData = data
        dragRecyclerView.refreshMoreState()
        // With no books, the empty state is shown only if the selected tag is a known category;
        // otherwise books are still expected, so loading is shown.
        if (bookList.isNullOrEmpty()) {
            val cellData = this.cellData
            if (cellData != null && cellData.categories.contains(cellData.selectedCategory)) {
                commonLayout.showEmpty()
            } else {
                commonLayout.showLoading()
            }
        } else {
            listAdapter.setNormalData(bookList)
            commonLayout.showContent()
        }
        attachScrollListener(recyclerView, data)
        // The old decoration is removed first; adding a new one on every bind without this would
        // stack dividers.
        itemDecoration?.let { recyclerView.removeItemDecoration(it) }
        itemDecoration = DividerItemDecorationFixed(
            context,
            RecyclerView.HORIZONTAL
        ).apply {
            // Divider widths follow isSimpleItem, read here from MallFluencyConfig.getInstance()
            // rather than from the config computed in init: the 16 shapes for simple items, the 24
            // shapes otherwise.
            drawable = ContextCompat.getDrawable(
                context,
                if (MallFluencyConfig.getInstance().isSimpleItem())
                    R.drawable.qheader_divider_line_shape_16
                else
                    R.drawable.qheader_divider_line_shape_24
            )
            setFirstDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (MallFluencyConfig.getInstance().isSimpleItem())
                        R.drawable.qheader_divider_line_shape_16_first
                    else
                        R.drawable.qheader_divider_line_shape_24_first
                )
            )
            setLastDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (!MallFluencyConfig.getInstance().isSimpleItem())
                        R.drawable.qheader_divider_line_shape_24_first
                    else
                        R.drawable.qheader_divider_line_shape_24
                )
            )
            isDrawLast = true
            // First and last dividers are drawn only when the more button is missing or not
            // visible.
            drawFirstLast = moreButton?.visibility != View.VISIBLE
        }.also {
            recyclerView.addItemDecoration(it)
        }
    }

    override fun showTabEmpty() {
        // Clears the adapter's list directly and redraws, so no stale books from another tab
        // remain under the empty state.
        listAdapter.dataList.clear()
        listAdapter.notifyDataSetChanged()
        commonLayout.showEmpty()
    }

    override fun showCategoryBooks(
        categoryDataModel: CategoryDataModel,
        bookList: List<BookInfo>
    ) {
        super.showCategoryBooks(categoryDataModel, bookList)
        listAdapter.setNormalData(bookList)
        // A new category's books start at the first item rather than at the previous tab's scroll
        // offset.
        recyclerView.scrollToPosition(0)
        commonLayout.showContent()
        dragRecyclerView.refreshMoreState()
    }

    inner class HorizonListAdapter : HorizonDragRvAdapter<BookInfo>() {
        override fun onCreateNormalViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): HorizonDragRvAdapter.AbsNormalHolder<BookInfo> {
            // The item layout is chosen each time a holder is created, using the same A/B rule as
            // init: the simple layout or the alternative one.
            val qualityConfig =
                ABTestManager.getABValue("fizzo_quality_reversal_2024", QualityReversalConfig())
            val fluencyConfig = if (!qualityConfig.isEnabled()) {
                MallFluencyConfig()
            } else {
                ABTestManager.getABValue("mall_fluency_opt_v425", MallFluencyConfig())
            }
            val itemView = LayoutInflaterUtils.inflate(
                parent.context,
                if (fluencyConfig.isSimpleItem())
                    R.layout.mall_item_category_horizon_data
                else
                    R.layout.mall_item_category_horizon_data_2,
                parent, false
            )
            return ViewHolder(itemView)
        }

        override fun onBindNormalViewHolder(
            holder: HorizonDragRvAdapter.AbsNormalHolder<BookInfo>,
            position: Int,
            data: BookInfo
        ) {
            super.onBindNormalViewHolder(holder, position, data)
            // boundData is cast to BookMallData, and the tag selected at bind time is passed
            // along, so click and exposure events carry the category the book was shown under.
            bindItemListeners(
                holder.itemView,
                data, boundData as BookMallData, position, getNormalDataList(),
                cellData?.selectedCategory
            )
            addPreDrawExposure(
                holder, data, boundData as BookMallData,
                position, cellData?.selectedCategory
            )
        }

        /**
         * Implements SearchActionListener so BookStatusSuccess, BookStatusError and
         * BookInfoSubscriber can report results back to this holder.
         */
        inner class ViewHolder(itemView: View) :
            HorizonDragRvAdapter.AbsNormalHolder<BookInfo>(itemView), SearchActionListener {
            var boundBook: BookInfo? = null
            private val iconView = itemView.findViewById<ImageView>(R.id.icon)
            private var titleView = itemView.findViewById<TextView>(R.id.book_title)
            private var coverView = itemView.findViewById<BookCoverView>(R.id.book_cover)
            private var authorView =
                itemView.findViewById<TextView>(R.id.author)

            /**
             * The icon is always hidden and the author kept to one line before the shared item
             * style and cover are applied.
             */
            override fun bind(position: Int, data: BookInfo) {
                val book = data
                boundBook = book
                iconView?.visibility = View.GONE
                AbsMallBookCardHolder.applyItemStyle(this)
                authorView?.maxLines = 1
                bindCover(book)
                titleView?.text = book.title
                authorView?.text = book.author
            }

            /**
             * A local cover shows its bundled resource; any other cover gets its ready state and
             * tag flag updated.
             */
            fun bindCover(book: BookInfo) {
                coverView?.let {
                    bindBookCover(it, book, true)
                    if (book.isLocalCover) {
                        it.showLocalCover(book.localCoverRes)
                    }
                    else {
                        it.updateCoverState(book.isCoverReady(), true, book.showCoverTag)
                    }
                }
            }

            override fun refresh(reason: String, listId: String?) {
                val book = boundBook ?: return
                // Nothing is refreshed for a book whose cover is not ready and that has been
                // filtered out.
                if (!book.isCoverReady() && book.isFiltered) {
                    return
                }
                (boundBook?.data as? HorizonListItemHolder.HorizonListItemData)?.let {
                    // Only for data that hides disliked books: the status query and a database
                    // lookup of the book in READ status run on the io scheduler, and their results
                    // are delivered on the main thread.
                    if (it.hideDislikeBooks) {
                        BookMallAnimUtils.queryBookStatus(book.bookId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(BookStatusSuccess(this), BookStatusError(this))
                        bindCover(book)
                        BookDatabase.getDao()
                            .getBookByIdAndStatus(book.bookId, BookStatus.READ)
                            .map(BookInfoMapper(book))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(BookInfoSubscriber(this, book))
                    }
                }

            }

        }
    }

    class CategoryListData : BaseCategoryData {
        constructor(
            tagList: List<TagData>?,
            cell: CellViewData,
            isFromCacheData: Boolean
        ) : super(
            tagList, cell, isFromCacheData
        )

        /**
         * Temporary override for getSelectedTagModel, set only while a replacement request for a
         * non-selected tag is built.
         */
        private var selectedTagModel: CategoryDataModel? = null

        /**
         * Falls back to the selected category when no override is set, so candidates, cell-change
         * data and requests all follow one tag.
         */
        fun getSelectedTagModel(): CategoryDataModel? = selectedTagModel ?: selectedCategory

        override fun getCandidateBooks(): List<BookInfo>? =
            categoryBookMap[getSelectedTagModel()]?.mCandidateBooks

        override fun supportDislike(): Boolean = true

        override fun getRequestMoreCellChangeData(): CellChangeData? =
            categoryBookMap[getSelectedTagModel()]?.mCellChangeData

        override fun getCellChangeRequest(): GetCellChangeRequest {
            val getCellChangeRequest = GetCellChangeRequest()
            // Without a tag, the request is sent with no selected tag id or type.
            getSelectedTagModel()?.let {
                getCellChangeRequest.selectedTagId = it.tagId
                getCellChangeRequest.selectedTagType = it.tagType
            }
            return getCellChangeRequest
        }

        override fun needFilterDislikeBooks(): Boolean = true

        /**
         * Returns true when the selected tag lost the book or any tag was emptied. For example, if
         * tag T holds the disliked id once, removeCount is 1 and one replacement is requested for
         * T. If T's list becomes empty, T is removed from tagList and its id is recorded.
         */
        override fun onBookDislikeRealHandle(bookId: String): Boolean {
            var remove = false
            for ((tagModel, _bookList) in categoryBookMap) {
                val list = _bookList.unFilterBookList
                val removeCount = ViewUtils.removeMatching(list) { it.bookId == bookId }
                if (removeCount > 0) {
                    if (tagModel == this.selectedCategory) {
                        remove = true
                    }
                    if (list.isEmpty()) {
                        tagList.remove(tagModel)
                        destroyedTagIds.add(tagModel.tagId)
                        remove = true
                    }
                    // One replacement request is made per removed copy; the insert callback
                    // appends to that tag's list and clears the override.
                    for (i in 0 until removeCount) {
                        insertBookInList({ book, request ->
                            categoryBookMap[tagModel]?.bookList?.add(book)
                            selectedTagModel = null
                        }, {
                            // Points getSelectedTagModel at this tag before the request is built,
                            // so the request and the candidate lookup use the tag that lost the
                            // book. The field is reset once the book has been inserted.
                            selectedTagModel = tagModel
                        })
                    }
                }
            }
            // Callers such as refreshBookList treat true as a sign that the tabs and the visible
            // list must be redrawn.
            return remove
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
