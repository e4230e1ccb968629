/*
 * Shows the user's followed category tags as a horizontally scrolling strip in a book-mall module,
 * with an empty-state text when none are followed. bind may set a module background, then calls
 * updateTags, which filters focused tags, picks a one- or two-row staggered layout and gives the
 * tag names to the inner Adapter. The Adapter's rows read the holder's layoutType to set their
 * edge margins, so updateTags must set it before loading items. Clicks on the edit controls, the
 * list or the more button go through reportClick, which opens CategoryEditDialog and reports an
 * event. onBindCell counts shows and show days in CategoryCollectHelper and persists them.
 */
package com.fenrivel.novel.pages.bookmall.holder.unlimited

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.recycler.CatchStaggeredGridLayoutManager
import com.fenrivel.novel.R
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder
import com.fenrivel.novel.rpc.model.TagData
import com.fenrivel.novel.widget.FixRecyclerView

import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import lib.novel.base.util.AppLogger
import common.novel.base.util.ScreenUtils2
import app.shared.base.util.ViewClicks
import app.shared.novel.view.LayoutInflaterUtils
import app.core.novel.bookmall.model.cell.BookMallData
import app.shared.novel.pages.bookmall.holder.unlimited.CategoryClickListener
import app.shared.novel.pages.bookmall.holder.unlimited.CategoryTouchListener
import app.shared.novel.pages.bookmall.holder.unlimited.category.CategoryCollectHelper
import app.shared.novel.pages.bookmall.holder.unlimited.category.CategoryEditDialog
import app.shared.novel.pages.bookmall.holder.unlimited.category.UnlimitedCategoryData
import lib.novel.biz.config.ABTestManager
import app.shared.novel.settings.base.AbTestConfig
import app.shared.novel.settings.impl.ExpandAbConfig

import java.util.concurrent.TimeUnit

class UnlimitedCategoryCollectHolder(parent: ViewGroup) : BookMallHolder<UnlimitedCategoryData>(
    R.layout.holder_unlimited_category_collect, parent) {

    /**
     * Set by updateTags; reportClick does nothing while this is still null.
     */
    private var currentData: UnlimitedCategoryData? = null
    /**
     * Starts at -1 so the first click always clears the clickInterval gap check.
     */
    private var lastClickTime: Long = -1
    private val clickInterval = 500L

    /**
     * Being lazy, this is configured on first access in updateTags, by which point adapter
     * (declared below) is already assigned; touches go to CategoryTouchListener with this holder.
     */
    private val recyclerView by lazy {
        itemView.findViewById<FixRecyclerView>(R.id.rv_category_list).apply {
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            adapter = this@UnlimitedCategoryCollectHolder.adapter
            setOnTouchListener(CategoryTouchListener(this, this@UnlimitedCategoryCollectHolder))
        }
    }
    private val titleView by lazy { itemView.findViewById<View>(R.id.iv_title) }
    private val bottomDivider by lazy { itemView.findViewById<View>(R.id.divider_bottom) }
    private val editIcon by lazy { itemView.findViewById<View>(R.id.iv_edit) }
    private val editText by lazy { itemView.findViewById<View>(R.id.tv_edit_text) }
    private val emptyView by lazy { itemView.findViewById<TextView>(R.id.tv_category_list_none) }
    private val moreView by lazy { itemView.findViewById<View>(R.id.btn_more) }

    private val adapter = Adapter()

    /**
     * Last layout applied to recyclerView. It stays -1 until the first non-empty update, so that
     * update always installs a manager. Adapter.ViewHolder.bind also reads it to choose margins.
     */
    private var layoutType: Int = -1

    /**
     * Both managers are built once and reused; updateTags swaps them in only when the layout type
     * changes.
     */
    private val singleColumnLayoutManager by lazy {
        CatchStaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
    }
    private val doubleColumnLayoutManager by lazy {
        CatchStaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
    }

    inner class Adapter : AbsRecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        inner class ViewHolder(parent: ViewGroup) :
            AbsRecyclerViewHolder(LayoutInflaterUtils.inflate(
                parent.context, R.layout.item_unlimited_category_collect, parent, false)) {

            private val titleView by lazy { itemView.findViewById<TextView>(R.id.tv) }

            override fun bind(data: Any, index: Int) {
                val title = data as String
                titleView.text = title
                val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Leading items get a 16 dp left margin: position 0, plus position 1 in the
                // two-row layout. Trailing items get a 16 dp right margin: the last item, plus the
                // second-to-last in two rows. For example, 5 items in two rows gives 0 and 1
                // leading, 3 and 4 trailing, and 2 in the middle with 0/8 dp.
                if (adapterPosition == 0 ||
                    (layoutType == LAYOUT_TYPE_LIST && adapterPosition == 1)) {
                    lp.leftMargin = ScreenUtils2.dpToPx(context, 16f)
                    lp.rightMargin = ScreenUtils2.dpToPx(context, 8f)
                    lp.bottomMargin = ScreenUtils2.dpToPx(context, 8f)
                    itemView.layoutParams = lp
                } else if (adapterPosition == items.size - 1 ||
                    (layoutType == LAYOUT_TYPE_LIST && adapterPosition == items.size - 2)) {
                    lp.leftMargin = ScreenUtils2.dpToPx(context, 0f)
                    lp.rightMargin = ScreenUtils2.dpToPx(context, 16f)
                    lp.bottomMargin = ScreenUtils2.dpToPx(context, 8f)
                    itemView.layoutParams = lp
                } else {
                    lp.leftMargin = ScreenUtils2.dpToPx(context, 0f)
                    lp.rightMargin = ScreenUtils2.dpToPx(context, 8f)
                    lp.bottomMargin = ScreenUtils2.dpToPx(context, 8f)
                    itemView.layoutParams = lp
                }

                itemView.setOnClickListener(CategoryClickListener(this@UnlimitedCategoryCollectHolder))
            }
        }
    }

    fun reportClick(clickArea: String) {
        currentData?.let { data ->
            val duration = System.currentTimeMillis() - lastClickTime
            if (duration > clickInterval) {
                CategoryEditDialog(context, data, this).show()
                lastClickTime = System.currentTimeMillis()
                EventReporter.report("click_module", EventParams().apply {
                    put("module_name", data.cellEngName)
                    put("click_area", clickArea)
                })
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun bind(data: UnlimitedCategoryData, index: Int) {
        super.bind(data, index)

        //允许展开时，设置模块背景
        val defaultConfig: AbTestConfig = ExpandAbConfig()
        // Used as the fallback passed to ABTestManager.getConfig, with its value set to 1.
        defaultConfig.setValue(1)
        val expandAbConfig =
            ABTestManager.getConfig("infinite_allow_expand_v415", defaultConfig) as ExpandAbConfig
        if (expandAbConfig.allowExpand == 1) {
            // Sets the background only when none exists, so an existing background is kept.
            if (itemView.background == null) {
                itemView.setBackgroundResource(R.drawable.bg_bookmall_module_category_color)
            }
        }

        updateTags(data, isPreload = false)
    }

    @SuppressLint("CheckResult")
    fun updateTags(data: UnlimitedCategoryData, isPreload: Boolean) {
        currentData = data
        // In the preload path the view is redrawn here and the list is scrolled back to its start
        // further down.
        if (isPreload) {
            itemView.invalidate()
        }
        val collectedTagList = mutableListOf<TagData>()
        data.tags.forEach {
            if (it.focus) {
                collectedTagList.add(it)
            }
        }
        // Thresholds on the focused-tag count: more than 12 gives 3, 0 gives LAYOUT_TYPE_NO, 1 to
        // 3 give a single row and 4 to 12 give two rows. The value 3 is not LAYOUT_TYPE_SINGLE, so
        // below it gets the two-row manager.
        var needLayoutType = if (collectedTagList.size > 12) {
            3
        } else if (collectedTagList.size <= 0) {
            LAYOUT_TYPE_NO
        } else if (collectedTagList.size <= 3) {
            LAYOUT_TYPE_SINGLE
        } else {
            LAYOUT_TYPE_LIST
        }

        // LAYOUT_TYPE_NO is 0, so any positive type shows the list and hides the empty text.
        if (needLayoutType > 0) {
            recyclerView.visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
            emptyView.visibility = View.GONE

            // layoutType is assigned before adapter.setItems because row binding reads it for
            // margins.
            if (needLayoutType != layoutType) {
                if (needLayoutType == LAYOUT_TYPE_SINGLE) {
                    layoutType = LAYOUT_TYPE_SINGLE
                    recyclerView.layoutManager = singleColumnLayoutManager
                } else {
                    layoutType = LAYOUT_TYPE_LIST
                    recyclerView.layoutManager = doubleColumnLayoutManager
                }
            }

            val newList = mutableListOf<String>()
            val realList = mutableListOf<TagData>()
            for (tag in data.tags) {
                if (tag.focus) {
                    realList.add(tag)
                }
            }
            var list = realList
            // More than 12 focused tags are cut to the first 11 names plus a "more" label, 12
            // entries in total. For example, 20 focused tags give 11 names and the label.
            if (realList.size > 12) {
                list = realList.subList(0, 11)
            }
            list.forEach {
                newList.add(it.name)
            }
            if (realList.size > 12) {
                newList.add(BaseApplication.getContext().getString(R.string.category_collect_finaltag_morecategory))
            }
            adapter.setItems(newList)
            if (isPreload) {
                recyclerView.scrollToPosition(0)
            }
        } else {
            recyclerView.visibility = View.GONE
            titleView.visibility = View.GONE
            bottomDivider.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        }

        // Each of the four views passes only the first click per 500 ms. The edit icon and edit
        // text report "edit"; the list and the more button report "others".
        ViewClicks.throttleClicks(editIcon, editText, recyclerView, moreView).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                val clickArea = when(it) {
                    editIcon, editText -> {
                        "edit"
                    }
                    else -> {
                        "others"
                    }
                }
                reportClick(clickArea)
            }
    }

    override fun onBindCell(cell: BookMallData) {
        //记录展示次数和展示天数
        val helper = CategoryCollectHelper.getInstance()
        val curTime = System.currentTimeMillis()
        // showCount rises on every cell bind. showDays rises only on the first show (lastShowTime
        // < 0) or when at least 24 h have passed since the last counted show, and lastShowTime
        // then moves to now. For example, shows at 09:00 and 20:00 on one day count once; the next
        // day at 10:00 is 25 h later, so it counts again.
        helper.showCount++
        if (helper.lastShowTime < 0 || curTime - helper.lastShowTime >= TimeUnit.DAYS.toMillis(1)) {
            helper.lastShowTime = curTime
            helper.showDays++
            AppLogger.info("CategoryCollectHelper", "onShow: show day ++")
        }
        // Writes all three counters under fixed keys; apply() commits them asynchronously.
        helper.prefs.edit()
            .putInt("key_has_show_days", helper.showDays)
            .putInt("key_has_show_count", helper.showCount)
            .putLong("key_last_show_time", helper.lastShowTime)
            .apply()
    }

    override fun getModuleType(): String {
        return ""
    }

    /**
     * Only LAYOUT_TYPE_NO is public; the single- and two-row types are private to this class.
     */
    companion object {
        const val LAYOUT_TYPE_NO = 0
        private const val LAYOUT_TYPE_SINGLE = 1
        private const val LAYOUT_TYPE_LIST = 2
    }

}
