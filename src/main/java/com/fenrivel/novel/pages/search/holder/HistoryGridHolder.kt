/*
 * Decides whether a grid of recent search records needs one row or two, and supplies the adapter
 * and item holder that draw each record. Binding casts the cell model to HistoryData, which shows
 * at most six records. When more than three are visible, each record's text width is measured with
 * a detached, inflated text view against a fixed row width. Each item holder sets its margins from
 * its adapter position and attaches a click listener that carries its record.
 */
package com.fenrivel.novel.pages.search.holder

import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.base.utils.LogWrapper
import app.core.base.utils.UIUtils
import app.core.biz.data.entity.SearchHistoryEntity
import app.core.biz.ui.cell.model.SearchCellModel
import app.core.biz.ui.search.history.HistoryItemClickListener
import app.widget.common.kit.ext.view.dpToPx
import app.widget.common.kit.ext.view.setClickListener

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.novel.R

class HistoryGridHolder protected constructor() : BaseSearchHolder(0, null) {

    /**
     * Reset to 1 on each bind and raised to 2 only when the measured records overflow the row
     * width.
     */
    var rowCount: Int = 0
    override fun bind(data: SearchCellModel?, pos: Int) {
        // A null model or one that is not a HistoryData fails this cast.
        bindHistory(data as HistoryData, pos)
    }
    fun bindHistory(data: HistoryData,pos: Int){
        super.bind(data,pos)
        rowCount = 1
        val visibleRecords = data.visibleRecords()
        // With three or fewer visible records, rowCount stays 1 and nothing is measured.
        if (visibleRecords.size > 3) {
            // measure the records with a detached text view to decide between one and two rows
            val view = LayoutInflater.from(ctx()).inflate(
                2131559035,
                null,
                false
            )
            val measureTextview = view?.findViewById<TextView>(2131364389)
            measureTextview?.let { textview ->
                val maxWidth = dpToPx(ctx(),680f)
                val gap = dpToPx(ctx(),16f)
                val maxItemWidth = dpToPx(ctx(),216f)

                // Running width in pixels, summed from record widths plus a gap after each record
                // that still fits.
                var curWidth = 0f
                for (record in visibleRecords) {
                    textview.text = record.searchRecord
                    var width = StaticLayout.getDesiredWidth(
                        textview.text.toString(),
                        0,
                        textview.text.length,
                        textview.paint
                    )
                    LogWrapper.info("TextViewWidthHelper", "getTextViewWidth: $width")
                    // Clamps each record to maxItemWidth. For example, widths of 200, 300 and 150
                    // dp count as 200, 216 and 150, giving 200+16+216+16+150 = 598, which fits in
                    // 680. A fourth record of 100 then reaches 614+100 = 714 and sets two rows.
                    if (!(width < maxItemWidth)) {
                        width = maxItemWidth.toFloat()
                    }
                    curWidth += width
                    if (curWidth > maxWidth) {
                        rowCount = 2
                        break
                    }
                    // The gap is added only after the overflow check, so a record is never
                    // rejected for a gap that would follow it.
                    curWidth += gap
                }
            }
        }
        throw NullPointerException()
    }

    inner class HistoryGridAdapter : AbsRecyclerViewAdapter(){


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SearchItemHolder(parent)
        }

        inner class SearchItemHolder(parent: ViewGroup)
            : AbsRecyclerViewHolder<SearchHistoryEntity>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mvvm_item_search_grid_text,
                parent,
                false
            )
        ) {

            override fun bind(data: SearchHistoryEntity?, pos: Int) {
                val tv_grid_default_name = itemView.findViewById<TextView>(R.id.tv_default_grid_name)
                tv_grid_default_name.text = data?.searchRecord
                val mlp = itemView.layoutParams as ViewGroup.MarginLayoutParams
                // The first item gets 16 dp on both sides, the last gets none, and the items
                // between get only a 16 dp right margin.
                when (adapterPosition) {
                    0 -> {
                        mlp.leftMargin = UIUtils.dp2px(ctx(), 16f)
                        mlp.rightMargin = UIUtils.dp2px(ctx(), 16f)
                        itemView.layoutParams = mlp
                    }
                    1 -> {
                        throw NullPointerException()
                    }
                    else -> {
                        // Compares against the outer adapter's dataList, so with a single item the
                        // position-0 branch wins.
                        if (adapterPosition == this@HistoryGridAdapter.dataList.size - 1) {
                            mlp.leftMargin = UIUtils.dp2px(ctx(), 0f)
                            mlp.rightMargin = UIUtils.dp2px(ctx(), 0f)
                            itemView.layoutParams = mlp
                        } else {
                            mlp.leftMargin = UIUtils.dp2px(ctx(), 0f)
                            mlp.rightMargin = UIUtils.dp2px(ctx(), 16f)
                            itemView.layoutParams = mlp
                        }
                    }
                }
                // Applied to every item after the horizontal margins; layoutParams is reassigned
                // so the change takes effect.
                mlp.bottomMargin = UIUtils.dp2px(ctx(), 16f)
                itemView.layoutParams = mlp
                // A new listener is built on each bind, with no page and with this holder and its
                // record.
                itemView.setClickListener(HistoryItemClickListener(page = null, itemHolder = this, bookSearchModel = data))
            }
        }
    }

    class HistoryData: SearchCellModel(null) {
        var records = mutableListOf<SearchHistoryEntity>()
        /**
         * Past six records this returns a subList view of the first six, which is backed by
         * records rather than being a copy.
         */
        fun visibleRecords(): List<SearchHistoryEntity> {
            return if(records.size <= 6){
                records
            }else{
                records.subList(0,6)
            }
        }
    }
}
