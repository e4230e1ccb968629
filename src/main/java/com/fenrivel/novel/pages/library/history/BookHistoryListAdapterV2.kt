/*
 * Turns a flat list of reading-history entries into a RecyclerView list grouped by how many
 * calendar days ago each book was read, with a header row before each non-empty group. It draws
 * each book row with its cover, title, subtitle with tags, progress text and an edit-mode
 * checkbox. updateItems rebuilds dataList and positionMap from scratch, and bindData reads both,
 * so positionMap must be filled before rows bind. setEditMode toggles selection and marks rows for
 * a margin and fade animation that bindData runs once per row. Attach and detach of rows tagged as
 * editable start and stop a module timer and report show and end events.
 */
package com.fenrivel.novel.pages.library.history

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter
import com.fenrivel.novel.rpc.model.TtsAvailability
import lib.novel.biz.config.ABTestManager
import lib.novel.app.abtest.model.BookFrequencyAbModel
import lib.novel.app.abtest.model.SubheadInfoAbModel
import lib.novel.app.bus.event.ShowModuleEvent
import lib.novel.app.config.feature.FeatureSwitch
import lib.novel.app.data.key.PositionKey
import lib.novel.app.pages.common.model.BookType
import lib.novel.app.pages.common.model.CellType2
import lib.novel.app.pages.common.model.HistoryItem
import lib.novel.app.pages.common.model.TagItem
import lib.novel.app.pages.library.bookshelf.span.BookIconSpan
import lib.novel.app.pages.library.history.BookHistoryItem
import lib.novel.app.pages.library.history.ContentLayoutListener
import lib.novel.app.pages.library.history.ItemCallback
import lib.novel.app.pages.library.history.ItemClickListener
import lib.novel.app.pages.library.history.ItemLongClickListener
import lib.novel.app.pages.library.history.ItemPreDrawListener
import lib.novel.app.pages.library.history.ViewHolderCallback
import lib.novel.app.util.BookMallAnimUtils
import lib.novel.base.anim.BezierInterpolator
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import lib.ui.view.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * showHeader goes to the base adapter together with the key "last_read". isMyTab picks the
 * fallback names and adds extra bottom padding on the last row.
 */
class BookHistoryListAdapterV2(val context: Context, val isMyTab: Boolean, showHeader: Boolean) :
    BaseHeaderShowAdapter<BookHistoryListAdapterV2.AdapterItem>("last_read", showHeader) {

    companion object {
        @JvmStatic
        fun getModuleName(adapter: BookHistoryListAdapterV2): String {
            val moduleName = ViewUtils.getExtra(adapter.context)["module_name"] as? String
            return if (moduleName.isNullOrEmpty()) {
                if (adapter.isMyTab) "read_history" else "last_read"
            } else {
                moduleName
            }
        }
    }

    var headerListener: BaseHeaderShowAdapter.Listener<AdapterItem>? = null

    /**
     * bindData reads this on every bind. In this code only setEditMode writes it, and that call
     * also resets the selection and flags rows to animate.
     */
    var editMode = false

    val selectedIds = mutableSetOf<String>()
    /**
     * Holds the raw items from the last updateItems call in input order. selectBooks and
     * getHistoryItems read it and cast each element to BookHistoryItem.
     */
    @JvmField
    val historyItems = CopyOnWriteArrayList<HistoryItem>()
    /**
     * Maps bookId plus bookType to the item's index in historyItems. That index differs from the
     * adapter position because header rows are interleaved.
     */
    val positionMap = mutableMapOf<PositionKey, Int>()
    /**
     * Rows checked in edit mode. setEditMode clears it and seeds it with the chosen row, and
     * updateItems copies checked flags from it onto rebuilt rows.
     */
    @JvmField
    val selectedItems = CopyOnWriteArrayList<AdapterItem>()
    /**
     * Animator sets started by bindData during an edit-mode switch. They are kept so the next
     * setEditMode call can cancel any that are still running.
     */
    var animators = mutableListOf<Animator>()
    /**
     * Uptime in milliseconds when the module came into view, or -1 while no exposure is being
     * timed.
     */
    var moduleStartTime = -1L
    /**
     * Last value passed to updateItems, reused when selectBooks rebuilds the list. It stays -1
     * until the first update.
     */
    var sourceType = -1

    val pageType: String?
        get() {
            // An empty page_type extra is treated the same as an absent one and yields null.
            val pageType = ViewUtils.getExtra(context)["page_type"] as? String
            return if (pageType.isNullOrEmpty()) null else pageType
        }
    val tabName: String
        get() {
            // Defaults to "my" or "library" by isMyTab. Both exposure events send this value.
            val tabName = ViewUtils.getExtra(context)["tab_name"] as? String
            return if (tabName.isNullOrEmpty()) {
                if (isMyTab) "my" else "library"
            } else {
                tabName
            }
        }

    override fun getItemType(position: Int): Int {
        // Rows carrying a non-empty header are view type 1 and book rows are type 0.
        // onCreateItemViewHolder switches on these values.
        return if (!dataList[position].header.isNullOrEmpty()) 1 else 0
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only rows tagged editable that are also in moduleViews count toward exposure.
        if (holder.itemView.getTag(R.id.is_editable) == true && moduleViews.contains(
                holder.itemView
            )) {
            // A stay tag of true makes the matching detach return early as well, so this attach
            // consumes the flag once and reports nothing.
            if (holder.itemView.getTag(R.id.is_module_stay) == true) {
                holder.itemView.setTag(R.id.is_module_stay, false)
                return
            }
            // The timer starts only once per exposure, so later attaches while it runs only repost
            // the bus event. show_module is sent only while isHeaderShow is false.
            if (moduleStartTime == -1L) {
                moduleStartTime = SystemClock.uptimeMillis()
                if (!isHeaderShow) {
                    val params = EventParams()
                    params.put("tab_name", tabName)
                    params.put("module_name", "recommend_history")
                    EventReporter.onEvent("show_module", params)
                }
            }
            // Posted on every qualifying attach, even when the timer was already running.
            BusProvider.post(ShowModuleEvent(true, false, 2))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Unlike attach, this check does not consult moduleViews.
        if (holder.itemView.getTag(R.id.is_editable) == true) {
            if (holder.itemView.getTag(R.id.is_module_stay) == true) return
            // Stay time is uptime now minus the start. For example, a start at 10,000 and a detach
            // at 13,500 give 3,500 ms. Resetting to -1 lets the next attach start a new timer.
            if (moduleStartTime != -1L) {
                if (!isHeaderShow) {
                    val stayTime = SystemClock.uptimeMillis() - moduleStartTime
                    val params = EventParams()
                    params.put("tab_name", tabName)
                    params.put("module_name", "recommend_history")
                    params.put("stay_time", stayTime)
                    EventReporter.onEvent("show_module_end", params)
                }

                moduleStartTime = -1L
            }
            BusProvider.post(ShowModuleEvent(false, false, 2))
        }
    }


    /**
     * Shared yyyy-MM-dd formatter. Locale.US keeps the digits and pattern independent of the
     * device language.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Returns the target day minus today's day in whole days. Formatting the timestamp and parsing
     * both strings back drops the time of day, so a read at any hour of the previous calendar day
     * gives -1 and one today gives 0. today must use the same yyyy-MM-dd form.
     */
    fun daysBetween(today: String, targetTimestamp: Long): Int {
        val target = dateFormat.format(Date(targetTimestamp))
        val todayMillis = dateFormat.parse(today).time
        val targetMillis = dateFormat.parse(target).time
        // 86,400,000 fits in an Int. The Long difference divided by it truncates toward zero.
        val millisInDay = 24 * 60 * 60 * 1000
        return ((targetMillis - todayMillis) / millisInDay).toInt()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): AbsRecyclerViewHolder<AdapterItem> {
        // Header rows are built in code as a FrameLayout whose only child is the TextView.
        // TextViewHolder depends on that child sitting at index 0.
        if (viewType == 1) {
            val context = parent.context
            val layout = FrameLayout(context)
            val textView = TextView(context, null, 0, com.bytedance.baselib.R.style.TextStyle_OP_Medium_10)
            textView.setTextColor(context.resources.getColor(com.bytedance.baselib.R.color.texticon_T2))
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.leftMargin = ViewUtils.dp2px(context, 20.0f)
            lp.bottomMargin = ViewUtils.dp2px(context, 14.0f)
            layout.addView(textView, lp)

            return TextViewHolder(layout)
        } else {
            return BookViewHolder(parent)
        }
    }

    /**
     * Sets showTagIcon on READ items whose bookId appears in bookArray: true when selectType is
     * 200, false for any other value. It then rebuilds through updateItems with the stored
     * sourceType so rows pick up the flag. Items of other types and unlisted books pass through
     * unchanged.
     */
    fun selectBooks(selectType: Int, bookArray: Array<String>) {
        val isSelect = selectType == 200
        val newHistoryItems = mutableListOf<HistoryItem>()
        historyItems.forEach {
            val bookInfo = (it as BookHistoryItem)
            // indexOfFirst scans the whole array for each item, so the cost grows with the number
            // of items times the number of ids.
            if (bookArray.indexOfFirst { id -> id == it.bookId } >= 0) {
                if (bookInfo.bookType == BookType.READ) {
                    bookInfo.showTagIcon = isSelect
                }
            }
            newHistoryItems.add(it)
        }
        updateItems(newHistoryItems, sourceType)
    }

    /**
     * A null list is ignored and leaves the current rows in place, while an empty list clears
     * them. Each item is bucketed by daysBetween on its readTime: zero or later goes to the first
     * group, -1 to the second, and any other value to the third. For input A (today), B
     * (yesterday) and C (three days ago), dataList becomes header, A, header, B, header, C, and
     * positionMap maps A to 0, B to 1 and C to 2.
     */
    fun updateItems(newItems: List<HistoryItem>?, sourceType: Int) {
        if (newItems == null) return
        this.sourceType = sourceType
        positionMap.clear()
        historyItems.clear()
        historyItems.addAll(newItems)
        val result = mutableListOf<AdapterItem>()
        val historyTodayItems = mutableListOf<AdapterItem>()
        val historyYesterdayItems = mutableListOf<AdapterItem>()
        val historySevenDaysItems = mutableListOf<AdapterItem>()
        val currentTime = System.currentTimeMillis()
        // today is computed once, so every item in the pass is compared against the same day.
        var today = dateFormat.format(Date(currentTime))
        newItems.forEachIndexed { position, it ->
            val item = it as BookHistoryItem
            val rtime = item.bookInfo.readTime
            var adapterItem = AdapterItem(item)
            // Copies the checked state from the first selected row with the same bookId and
            // bookType, so a refresh during edit mode keeps the ticks. The labeled return stops
            // the scan at that match.
            run breaking@{
                selectedItems.forEach {
                    if (it.historyItem?.bookId == item.bookId && it.historyItem?.bookType == item.bookType) {
                        adapterItem.checked = it.checked
                        return@breaking
                    }
                }
            }

            if (daysBetween(today, rtime) >= 0) {
                historyTodayItems.add(adapterItem)
            } else if (daysBetween(today, rtime) == -1) {
                historyYesterdayItems.add(adapterItem)
            } else {
                historySevenDaysItems.add(adapterItem)
            }
            positionMap[PositionKey(it.bookId, item.bookType)] = position
        }

        // A header is added only for a group with at least one item, so empty groups leave no
        // stray title. Order inside each group follows the input order.
        if (historyTodayItems.isNotEmpty()) {
            result.add(AdapterItem(header = BaseApplication.getContext().getString(2131888157)))
            result.addAll(historyTodayItems)
        }
        if (historyYesterdayItems.isNotEmpty()) {
            result.add(AdapterItem(header = BaseApplication.getContext().getString(2131888160)))
            result.addAll(historyYesterdayItems)
        }
        if (historySevenDaysItems.isNotEmpty()) {
            result.add(AdapterItem(header = BaseApplication.getContext().getString(2131888154)))
            result.addAll(historySevenDaysItems)
        }
        // The whole list is replaced and notifyDataSetChanged is called. No per-item diff is
        // computed.
        dataList.clear()
        dataList.addAll(result)
        notifyDataSetChanged()
    }

    /**
     * Returns a new list, so callers cannot change historyItems through it.
     */
    fun getHistoryItems(): List<BookHistoryItem> {
        val result = mutableListOf<BookHistoryItem>()
        historyItems.forEach {
            result.add(it as BookHistoryItem)
        }
        return result
    }

    /**
     * A call with the current mode does nothing. Otherwise running animators are cancelled and the
     * selection is reset. On entering edit mode, the row at selectedIndex is checked if it is a
     * book row, and rows with index in first..last inclusive are flagged to animate. Leaving edit
     * mode sets no animating flags.
     */
    fun setEditMode(edit: Boolean, selectedIndex: Int, first: Int, last: Int) {
        if (editMode == edit) return
        animators.forEach {
            if (it.isStarted) {
                it.cancel()
            }
        }
        animators.clear()
        editMode = edit
        selectedItems.clear()
        if (edit) {
            dataList.forEachIndexed { index, it ->
                val entity = it.historyItem
                if (index == selectedIndex && entity != null) {
                    it.checked = true
                    selectedItems.add(it)
                } else {
                    it.checked = false
                }
                it.animating = index in first..last
            }
        }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<AdapterItem> {
        // Returns a copy, so callers see a snapshot of the selection.
        return ArrayList(selectedItems)
    }

    /**
     * Inflates the book row layout. The view lookups run once per holder and are reused across
     * binds.
     */
    inner class BookViewHolder(parent: ViewGroup) : AbsRecyclerViewHolder<AdapterItem>(LayoutInflater.from(parent.context).inflate(2131558795, parent, false)) {
        val contentLayout = itemView.findViewById<ViewGroup>(com.bytedance.baselib.R.id.content_layout)
        val moreLayout = itemView.findViewById<ViewGroup>(R.id.more_layout)
        val bookCover = itemView.findViewById<BookCoverView>(R.id.book_cover)
        val bookName = itemView.findViewById<TextView>(R.id.book_name)
        val detailText = itemView.findViewById<TextView>(R.id.detail_text)
        val progressText = itemView.findViewById<TextView>(R.id.info_text)
        val extraText = itemView.findViewById<TextView>(R.id.extra_text)
        val maskView = itemView.findViewById<View>(R.id.mask_view)
        val flagIcon = itemView.findViewById<ImageView>(R.id.flag_icon)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
        val selectBox = itemView.findViewById<CheckBox>(R.id.select_box).apply {
            // Replaces the CheckBox's button drawable with an empty bitmap drawable, so the
            // default check mark is not drawn.
            buttonDrawable = BitmapDrawable(null as Bitmap?)
        }
        val typeIcon = itemView.findViewById<ImageView>(R.id.type_icon)
        val dramaLogo = itemView.findViewById<ImageView>(R.id.ivDramaLogo)

        /**
         * A null item or a header row returns early. Binding sets the spacing, cover, title,
         * subtitle with tags and progress text. It then sets the unavailable mask, the exposure
         * listener, the edit-mode margin and checkbox, and finally the click listeners.
         */
        override fun bindData(data: AdapterItem?, position: Int) {
            val item = data ?: return
            val entity = item.historyItem ?: return
            // p is the item's index in historyItems from positionMap, falling back to the adapter
            // position when the key is missing. The click listeners receive both values.
            val p = positionMap[PositionKey(entity.bookId, entity.bookType)] ?: position
            // Only the first adapter row gets a 32dp top margin. layoutParams are reassigned only
            // when the value changes, which avoids an extra layout request.
            val topMargin = if (position == 0) {
                ViewUtils.dp2px(BaseApplication.getContext(), 32.0f)
            } else 0
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (this.topMargin != topMargin) {
                    this.topMargin = topMargin
                    itemView.layoutParams = this
                }
            }
            // Bottom padding: the last row on the my tab gets 16dp plus a dimension resource, a
            // row followed by a header gets 24dp, and every other row gets 16dp.
            val padding = if (isMyTab && position == dataList.size - 1) {
                ViewUtils.dp2px(itemView.context, 16f) + itemView.context.resources.getDimensionPixelOffset(2131165362)
            } else if (position + 1 < dataList.size) {
                val nextModel = getDataOrNull(position + 1)
                if (nextModel?.header.isNullOrEmpty().not()) {
                    ViewUtils.dp2px(itemView.context, 24f)
                } else {
                    ViewUtils.dp2px(itemView.context, 16f)
                }
            } else {
                ViewUtils.dp2px(itemView.context, 16f)
            }
            itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, padding)
            val scene = BookCoverView.CoverConfig("library")
            val cover = entity.bookInfo.coverUrl
            // The counter rises on every bind of this entity and is passed to the cover config
            // along with the URL.
            entity.coverBindCount += 1
            scene.bindCount = entity.coverBindCount
            bookCover.loadCover(cover, config = scene)
            val name = entity.bookInfo.bookName ?: ""
            // A single "$" character is prefixed, and the span covers only index 0 to 1. The icon
            // takes the place of that character and the name follows unchanged.
            bookName.text = if (entity.showTagIcon && entity.bookType == BookType.READ) {
                val clickName = "$$name"
                SpannableString(clickName).apply {
                    setSpan(BookIconSpan(getContext(), bookName, 2131231894), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                name
            }
            val isAudio = entity.bookType == BookType.LISTEN
            val isSeries = entity.bookType == BookType.SERIES
            typeIcon.isVisible = isAudio || isSeries
            // The drama logo and its 0.08 ratio apply only to SERIES items with the feature on.
            // Every other row resets the ratio to 0, which recycled views need.
            if (isSeries && FeatureSwitch.BOOK_COVER_DRAMA_LOGO.isEnable()) {
                dramaLogo.isVisible = true
                bookCover.setLogoRatio(0.08f)
            } else {
                dramaLogo.isVisible = false
                bookCover.setLogoRatio(0f)
            }
            // When subTitle is null or empty, the subtitle falls back to one of two strings chosen
            // by isCompleted.
            var subName = entity.subTitle ?: ""
            if (subName.isEmpty()) {
                subName = getContext().getString(if (entity.isCompleted) 2131887233 else 2131887235)
            }
            val bookFrequencyAbModel = ABTestManager.getServerABValue("bookmall_readhistory_frequency_detail_ab", BookFrequencyAbModel(false, 1))
            // With the experiment enabled and both counts positive, a gap of five or more chapters
            // replaces the subtitle with a string formatted with that gap. For example, 120 and
            // 112 give 8 and replace it, while 120 and 116 give 4 and keep the subtitle.
            if (bookFrequencyAbModel.isEnable() && entity.chapterCount > 0 && entity.lastChapterCount > 0) {
                if ((entity.chapterCount - entity.lastChapterCount) >= 5) {
                    subName = getContext().getString(2131886237, entity.chapterCount - entity.lastChapterCount)
                }
            }
            val tagNames = entity.tagsJson
            // 解析 JSON 并取前两个标签名
            val result = buildString {
                if (tagNames.isNullOrEmpty().not()) {
                    val tags: List<TagItem?>? = Gson().fromJson(tagNames, object : TypeToken<List<TagItem>>() {}.type)
                    if (tags != null) {
                        var count = 0
                        for (tag in tags) {
                            if (count == 2) break
                            if (tag != null) {
                                append(tag.getTagName()).append(", ")
                                count++
                            }
                        }
                    }
                    // Runs only when at least one tag was appended. Index length - 2 is the comma
                    // of the final ", " separator.
                    if (isNotEmpty()) {
                        deleteCharAt(length - 2)  // 去掉最后多余的逗号
                    }
                }
            }
            // When there are tags, they are joined to the subtitle with " | ".
            detailText.text = if (result.isEmpty()) subName else "$subName | $result"
            val isComic = entity.contentType == CellType2.COMIC.value
            // Progress text is chosen by branch order. Completed audio shows chapterCount, and
            // ongoing audio shows latestAudioChapter, parsed with -1 on failure. Other items show
            // chapters left when progress is at least 0.9 and chapters remain; otherwise completed
            // items show the current chapter number and ongoing ones show latestChapter. For
            // example, chapterCount 50, chapterIndex 44 and progress 0.95 give 50 - 45 = 5
            // chapters left. A negative latestChapter yields null.
            var progress = if (entity.isCompleted && isAudio) {
                val trackCount = entity.chapterCount
                ViewUtils.formatString(getContext(), 2131888131, trackCount)
            } else if (!entity.isCompleted && isAudio) {
                val segment = ViewUtils.parseInt(entity.latestAudioChapter, -1)
                ViewUtils.formatString(getContext(), 2131888191, segment.toString())
            } else if (entity.isCompleted) {
                val chapterCount = entity.chapterCount
                val remainingChapters = chapterCount - (entity.bookInfo.chapterIndex + 1)
                if (entity.bookInfo.progress >= 0.9f && remainingChapters > 0) {
                    val chapterLeft = if (isComic) 2131755030 else 2131755031
                    getContext().resources.getQuantityString(chapterLeft, remainingChapters, remainingChapters.toString())
                } else {
                    val updatedChapter = if (isComic) 2131888136 else 2131888137
                    getContext().getString(updatedChapter, (entity.bookInfo.chapterIndex + 1).toString())
                }
            } else if (!entity.isCompleted) {
                val chapterCount = entity.chapterCount
                val remainingChapters = chapterCount - (entity.bookInfo.chapterIndex + 1)
                if (entity.bookInfo.progress >= 0.9f && remainingChapters > 0) {
                    val chapterLeft = if (isComic) 2131755030 else 2131755031
                    getContext().resources.getQuantityString(chapterLeft, remainingChapters, remainingChapters.toString())
                } else {
                    val updatedChapter = ViewUtils.parseInt(entity.latestChapter, -1) //最新章
                    if (updatedChapter >= 0) {
                        if (isComic) {
                            getContext().getString(2131888189, updatedChapter.toString())
                        } else {
                            getContext().getString(2131888191, updatedChapter.toString())
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }

            // A null or empty progress string gets a fallback: a plural unread-count string when
            // chapters remain, otherwise a fixed string chosen by whether the content is NOVEL.
            // With chapterCount 30 and chapterIndex 29 nothing is unread, so the fixed string is
            // used.
            if (progress.isNullOrEmpty()) {
                val unreadNum = entity.chapterCount - entity.bookInfo.chapterIndex - 1 //未读章数  total - readIndex -1
                if (unreadNum > 0) {
                    val unReadChapterText = if (entity.contentType == CellType2.NOVEL.value) 2131755031 else 2131755030
                    progress = this@BookHistoryListAdapterV2.context.resources.getQuantityString(unReadChapterText, unreadNum, unreadNum)
                } else {
                    val todayNoNewChapter =
                        if (entity.contentType == CellType2.NOVEL.value) 2131888156 else 2131888153
                    progress = this@BookHistoryListAdapterV2.context.getString(todayNoNewChapter)
                }
            }
            //*** v3.95 subhead 增加一行信息 ***

            //ab柔性变更，检查当前实验是否命中实验
            val subHeadInfoModel = ABTestManager.getABValue(
                "read_history_add_subhead_info_v395",
                SubheadInfoAbModel()
            )
            // Group 1 of the subhead experiment shows extraText, tightens both text margins to 8dp
            // and recomputes progressText from read and unread counts, so the progress string
            // built above is not shown in that case. Other groups restore the 4dp and 16dp margins
            // and show that string.
            if (subHeadInfoModel.getGroup() == 1) {
                extraText?.isVisible = true

                // detail text 位置上移
                (detailText.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = ViewUtils.dp2px(getContext(), 8f)
                    detailText.layoutParams = this
                }
                // 状态位置位置上移
                (progressText.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = ViewUtils.dp2px(getContext(), 8f)
                    progressText.layoutParams = this
                }

                // readNum counts chapters up to and including the current one. For example,
                // chapterIndex 9 gives 10 read, and with chapterCount 12 that leaves 2 unread.
                val readNum = entity.bookInfo.chapterIndex + 1
                val unreadNum = entity.chapterCount - readNum //未读章数  total - readIndex -1
                // The order of the when branches matters: LISTEN is checked before content type,
                // so an audio item never reaches the COMIC or SHORT_VIDEO branches. SHORT_VIDEO
                // shows the read count in both states.
                progressText.text = if (unreadNum <= 0) {
                    //读完状态
                    when {
                        entity.bookType == BookType.LISTEN -> {
                            getContext().getString(2131888159)
                        }
                        entity.contentType == CellType2.COMIC.value -> {
                            getContext().getString(2131888153)
                        }
                        entity.contentType == CellType2.SHORT_VIDEO.value -> {
                            ViewUtils.formatString(getContext(), 2131888140, readNum.toString())
                        }
                        else -> {
                            getContext().getString(2131888156)
                        }
                    }
                } else {
                    //未读完状态
                    when {
                        entity.bookType == BookType.LISTEN -> {
                            getContext().resources.getQuantityString(2131755032, unreadNum, unreadNum.toString())
                        }
                        entity.contentType == CellType2.COMIC.value -> {
                            getContext().resources.getQuantityString(2131755030, unreadNum, unreadNum.toString())
                        }
                        entity.contentType == CellType2.SHORT_VIDEO.value -> {
                            ViewUtils.formatString(getContext(), 2131888140, readNum.toString())
                        }
                        else -> {
                            getContext().resources.getQuantityString(2131755031, unreadNum, unreadNum.toString())
                        }
                    }
                }
                // extraText holds the total chapter count, formatted by content type and by
                // bookInfo.isCompleted.
                extraText?.let {
                    val chapterCount = entity.chapterCount
                    it.text = if (entity.bookInfo.isCompleted) {
                        when {
                            entity.contentType == CellType2.COMIC.value -> {
                                ViewUtils.formatString(getContext(), 2131888130, chapterCount)
                            }
                            entity.contentType == CellType2.SHORT_VIDEO.value -> {
                                ViewUtils.formatString(getContext(), 2131888139, chapterCount)
                            }
                            else -> {
                                ViewUtils.formatString(getContext(), 2131888129, chapterCount)
                            }
                        }
                    } else {
                        when {
                            entity.contentType == CellType2.COMIC.value -> {
                                ViewUtils.formatString(getContext(), 2131888189, chapterCount)
                            }
                            entity.contentType == CellType2.SHORT_VIDEO.value -> {
                                ViewUtils.formatString(getContext(), 2131888139, chapterCount)
                            }
                            else -> {
                                ViewUtils.formatString(getContext(), 2131888191, chapterCount)
                            }
                        }
                    }
                }
            } else {
                // Margins are reset explicitly because a recycled view may have been bound under
                // group 1.
                extraText?.isVisible = false
                // detail text 恢复原来margin
                (detailText.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = ViewUtils.dp2px(getContext(), 4f)
                    detailText.layoutParams = this
                }
                // 状态位置恢复原来margin
                (progressText.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = ViewUtils.dp2px(getContext(), 16f)
                    progressText.layoutParams = this
                }
                extraText?.isVisible = false
                progressText.text = progress
            }

            // ttsAvailable is true only for LISTEN items whose ttsStatus is non-empty and not
            // equal to the Available value. Together with an unavailable status or offline, it
            // shows the mask and greys the title.
            val ttsAvailable = if (entity.bookType == BookType.LISTEN) {
                !(entity.ttsStatus.isNullOrEmpty() || entity.ttsStatus == TtsAvailability.Available.value.toString())
            } else {
                false
            }
            if (BookMallAnimUtils.isUnavailable(entity.status) || entity.isOffline || ttsAvailable) {
                maskView.visibility = View.VISIBLE
                bookName.setTextColor(getContext().resources.getColor(com.bytedance.baselib.R.color.color_888888))
            } else {
                maskView.visibility = View.GONE
                bookName.setTextColor(getContext().resources.getColor(com.bytedance.baselib.R.color.black_text))
            }
            // Only entities not yet reported get a pre-draw listener. Any listener kept in the
            // view tag from an earlier bind is removed first, so a recycled view never holds two
            // at once.
            if (!entity.hasReported) {
                val old = itemView.getTag(R.id.module_pre_draw_listener) as? ViewTreeObserver.OnPreDrawListener
                if (old != null) itemView.viewTreeObserver.removeOnPreDrawListener(old)
                val listener = ItemPreDrawListener(entity, this, this, p)
                itemView.setTag(R.id.module_pre_draw_listener, listener)
                itemView.viewTreeObserver.addOnPreDrawListener(listener)
            }

            // Animate selectBox and contentLayout margin when edit mode toggled
            val isInEditMode = editMode
            val shouldAnimate = item.animating
            selectBox.isVisible = isInEditMode
            val resources = BaseApplication.getContext().resources

            // Get target start and selected positions from resources
            val start = resources.getDimensionPixelOffset(2131165809)
            // The edit-mode margin is the sum of two dimension resources. Outside edit mode it is
            // 0.
            val selected = start + resources.getDimensionPixelOffset(2131165810)

            // animating is cleared before the animation runs, so it plays once and later binds
            // jump straight to the final margin. The margin animator runs for 300ms through
            // ContentLayoutListener. The checkbox fade also runs for 300ms and is delayed 100ms
            // when entering edit mode.
            if (shouldAnimate) {
                item.animating = false
                val interpolator = BezierInterpolator(0.25, 0.1, 0.25, 1.0)

                // Animate contentLayout leftMargin
                val marginAnimator = ValueAnimator.ofInt(if (isInEditMode) 0 else selected, if (isInEditMode) selected else 0)
                marginAnimator.setDuration(300L).addUpdateListener(ContentLayoutListener(contentLayout))
                val animatorSet = AnimatorSet()
                animatorSet.interpolator = interpolator
                animatorSet.play(marginAnimator)
                BookMallAnimUtils.startAnimator(animatorSet)

                // Animate selectBox with fade
                val fade = AlphaAnimation(if (isInEditMode) 0.0f else 1.0f, if (isInEditMode) 1.0f else 0.0f)
                fade.interpolator = interpolator
                fade.duration = 300L
                if (isInEditMode) {
                    fade.startTime = AnimationUtils.currentAnimationTimeMillis() + 100
                }
                selectBox.clearAnimation()
                selectBox.startAnimation(fade)
                // Kept so the next setEditMode call can cancel it if it is still running.
                animators.add(animatorSet)
            } else {
                // Without animation the margin is set directly, and only when it differs from the
                // current one.
                val targetMargin = if (isInEditMode) selected else 0
                (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    if (leftMargin != targetMargin) {
                        leftMargin = targetMargin
                        contentLayout.layoutParams = this
                    }
                }
            }

            entity.let {
                // In edit mode the checkbox mirrors item.checked, and the progress bar and flag
                // are hidden. Otherwise the bar spans chapterCount with chapterIndex + 1 filled,
                // for example 10 of 40.
                if (editMode) {
                    selectBox.isChecked = item.checked
                    progressBar.isVisible = false
                    flagIcon.isVisible = false
                } else {
                    progressBar.isVisible = true
                    progressBar.max = it.chapterCount
                    progressBar.progress = it.bookInfo.chapterIndex + 1
                    flagIcon.isVisible = it.showFlag
                }
            }
            // The long-click listener is set only when the feature switch is on.
            if (FeatureSwitch.LIBRARY_TOP_MORE.isEnable()) {
                itemView.setOnLongClickListener(ItemLongClickListener(this@BookHistoryListAdapterV2, position, p, item))
            }
            // The click listeners get the adapter position, the history index p and the item.
            ViewUtils.setTitledOnClickListener(itemView, ItemClickListener(this@BookHistoryListAdapterV2, position, p, item), callback = ItemCallback(this@BookHistoryListAdapterV2, this), viewHolderCallback = ViewHolderCallback(this))
        }
    }

    inner class TextViewHolder(itemView: View) : AbsRecyclerViewHolder<AdapterItem>(itemView) {
        /**
         * Relies on onCreateItemViewHolder placing the TextView as child 0 of the FrameLayout.
         */
        val titleView: TextView = (itemView as ViewGroup).getChildAt(0) as TextView
        override fun bindData(data: AdapterItem?, position: Int) {
            // The margin is adjusted only when isHeaderShow is false: the first row gets 8dp and
            // any later header row gets 0. With isHeaderShow true, the margin is left as it was.
            if (!isHeaderShow) {
                val topMargin = if (position == 0 && isHeaderShow.not()) {
                    ViewUtils.dp2px(BaseApplication.getContext(), 8.0f)
                } else 0
                (titleView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    if (this.topMargin != topMargin) {
                        this.topMargin = topMargin
                        titleView.layoutParams = this
                    }
                }
            }
            titleView.text = data?.header
        }
    }

    /**
     * One list row is either a book, with historyItem set, or a group header, with header set.
     * checked and animating are mutable view state that the adapter writes.
     */
    class AdapterItem constructor(
        val historyItem: BookHistoryItem? = null,
        val header: String? = null,
        var checked: Boolean = false,
        var animating: Boolean = false
    ) {
        /**
         * Book rows hash by bookType value and bookId. For example, a type value of 2 gives (31 +
         * 2) * 31 + the bookId hash, which is 1023 + the bookId hash. Rows with no book or an
         * empty id use the identity hash.
         */
        override fun hashCode(): Int {
            val bookId = historyItem?.bookInfo?.bookId ?: ""
            val type = historyItem?.bookType
            if (bookId.isNotEmpty() && type != null) {
                var result = 31 + type.value
                result = 31 * result + bookId.hashCode()
                return result
            }
            return super.hashCode()
        }

        /**
         * Two book rows are equal when their bookId and bookType match, whatever their checked or
         * animating state. A header row falls back to identity equality.
         */
        override fun equals(other: Any?): Boolean {
            if (other is AdapterItem && historyItem != null) {
                return historyItem.bookId == other.historyItem?.bookId && historyItem.bookType == other.historyItem?.bookType
            }
            return super.equals(other)
        }
    }
}
