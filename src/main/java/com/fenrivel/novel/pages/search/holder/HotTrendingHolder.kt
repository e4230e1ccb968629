/*
 * Search result cell that shows a title and a two-row grid of hot search words scrolling sideways.
 * bindData stores the search attach info and id on the holder, sets the title and hands the word
 * list to the inner adapter. Each word item gets a fire icon and tighter left padding when it is
 * marked hot, margins chosen by its position, a click handler built from the holder, the item and
 * the word, and a pre-draw listener with a 1-based rank.
 */
package com.fenrivel.novel.pages.search.holder

import com.fenrivel.novel.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.widget.recycler.CatchStaggeredGridLayoutManager
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.HotSearchData
import lib.novel.base.util.AppLogger
import common.novel.base.util.ScreenUtils2
import app.core.novel.bookmall.model.cell.BookMallData
import app.core.novel.bookmall.model.book.BookBase
import h.g0.b.d0.l.HotTrendListener
import common.novel.app.pages.search.handler.HotTrendClickHandler
import common.ui.view.click.setOnClickWithSlopCheck

class HotTrendingHolder(
    parent: ViewGroup, private val listener: HotTrendListener
) : BaseSearchHolder<HotTrendingHolder.HotTrendingData>(R.layout.holder_recommend_grid, parent) {

    /**
     * Hold the last bound search values; the holder itself is passed to each word's click handler.
     */
    var attachedInfo: String? = null
    var searchId: String? = null
    private val titleView: TextView
    private val recyclerView: RecyclerView
    private val layoutManager: CatchStaggeredGridLayoutManager
    private val adapter: HotTrendAdapter
    override fun getDefaultPadding(): Float = 24F

    init {
        // The layout must contain both ids, because a missing one throws here at construction.
        titleView = itemView.findViewById(R.id.title_view)!!
        recyclerView = itemView.findViewById(R.id.recycler_view)!!
        // Two spans laid out horizontally, so the words fill two rows that scroll sideways.
        layoutManager = CatchStaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
        adapter = HotTrendAdapter()
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.adapter = adapter
    }

    override fun bindData(data: HotTrendingData, position: Int) {
        super.bindData(data, position)
        attachedInfo = data.searchAttachedInfo
        searchId = data.searchId
        titleView.text = data.cellName
        // A fresh word list replaces the adapter's data on every bind.
        adapter.setDataList(data.hotWords)
    }

    class HotTrendingData(
        cell: CellViewData,
    ) : BookMallData(cell) {
        /**
         * Stays null until it is filled by the code that builds the cell.
         */
        var hotWords: List<HotWordData>? = null
    }

    class HotWordData: BookBase() {
        /**
         * Source of each item's text and of its fire marker.
         */
        var hotSearchData: HotSearchData? = null
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class HotTrendAdapter : AbsRecyclerViewAdapter<HotWordData>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return HotWordHolder(parent)
        }

        inner class HotWordHolder(parent: ViewGroup) :
            AbsRecyclerViewHolder<HotWordData>(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_hot_tend, parent, false
                )
            ) {

            /**
             * t may be null for the text and the icon, but the pre-draw call at the end needs a
             * non-null item.
             */
            override fun bindData(t: HotWordData?, position: Int) {
                AppLogger.log("onBind data:" + t?.hotSearchData?.data + ",pos:" + adapterPosition)
                val textView = itemView.findViewById<TextView>(R.id.text_)!!
                val hotWord: String? = t?.hotSearchData?.data
                textView.text = hotWord
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    if ("1" == t?.hotSearchData?.isFire) {
                        R.drawable.icon_hot_fire
                    } else {
                        0
                    }, 0, 0, 0
                )
                itemView.setPadding(
                    ScreenUtils2.dpToPx(
                        getContext(),
                        if ("1" == t?.hotSearchData?.isFire) 10F else 16F
                    ), 0, ScreenUtils2.dpToPx(getContext(), 16F), 0
                )

                val layoutParams = itemView.layoutParams
                val ip = layoutParams as ViewGroup.MarginLayoutParams

                // Horizontal margins depend on adapter position. With 5 words, 0 and 1 get 16dp on
                // both sides, 2 and 3 get 0 left and 16dp right, and 4, the last, gets 0 on both
                // sides. With only 2 words the first branch also wins for the last one.
                if (adapterPosition == 0 || adapterPosition == 1) {
                    ip.leftMargin = ScreenUtils2.dpToPx(getContext(), 16F)
                    ip.rightMargin = ScreenUtils2.dpToPx(getContext(), 16F)
                    itemView.layoutParams = ip
                } else {
                    if (adapterPosition == (this@HotTrendAdapter.dataList.size - 1)) {
                        ip.leftMargin = ScreenUtils2.dpToPx(getContext(), 0F)
                        ip.rightMargin = ScreenUtils2.dpToPx(getContext(), 0F)
                        itemView.layoutParams = ip
                    } else {
                        ip.leftMargin = ScreenUtils2.dpToPx(getContext(), 0F)
                        ip.rightMargin = ScreenUtils2.dpToPx(getContext(), 16F)
                        itemView.layoutParams = ip
                    }
                }

                // Every item gets a 16dp top margin, and the params are set again so the change is
                // applied.
                ip.topMargin = ScreenUtils2.dpToPx(getContext(), 16F)
                itemView.layoutParams = ip
                itemView.setOnClickWithSlopCheck(HotTrendClickHandler(this@HotTrendingHolder, this, t))

                // Passes a 1-based rank, adapterPosition + 1, together with the outer holder's
                // bound cell.
                bindPreDrawListenerWithDefaults(
                    this, t!!, this@HotTrendingHolder.boundData, adapterPosition + 1
                )
            }
        }
    }
}
